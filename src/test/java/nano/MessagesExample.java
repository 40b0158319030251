/*
 * Builds two message trees with nested, repeated and enum fields. Each tree is written to bytes
 * and parsed back, and the printed line pairs the byte count with the values read.
 */
package nano;

import com.google.common.logging.nano.GmmInteractionKeyInfo;
import com.google.common.logging.nano.GwsInteractionKeyInfo;
import com.google.common.logging.nano.InteractionKey;
import com.google.common.logging.nano.RequestContext;
import com.google.protobuf.nano.MessageNano;

import java.util.Arrays;

import logs.nano.InteractionProto;
import logs.visual_element.geo.nano.GeoFeaturePropertiesProto;
import logs.visual_element.nano.Util;
import logs.visual_element.nano.VisualElementConfig;

import org.junit.Test;

/**
 * The message library's example (mvn -B test -Dtest=MessagesExample): fills a UITypeConfig and an
 * InteractionKey, writes each to bytes, reads them back and prints the values read.
 */
public class MessagesExample
{
    @Test
    public void run() throws Exception
    {
        VisualElementConfig.UITypeConfig config = new VisualElementConfig.UITypeConfig();
        config.name = "PLACE_CARD";
        config.typeId = 4711;
        config.description = "a place shown on the map";
        // Util.Date declares no fields, but a set empty message is still written, so
        // dateIntroduced prints true after the read.
        config.dateIntroduced = new Util.Date();
        // One empty element gives interactions=1 on the read side.
        config.interaction = new InteractionProto.Interaction[] {new InteractionProto.Interaction()};
        config.geoFeatureProperties = new GeoFeaturePropertiesProto.FeatureProperties();
        config.geoFeatureProperties.presentation = GeoFeaturePropertiesProto.Presentation.ON_MAP;
        config.geoFeatureProperties.content = GeoFeaturePropertiesProto.Content.PLACE;
        // otherContent is a repeated enum and prints as an int array.
        config.geoFeatureProperties.otherContent = new int[] {GeoFeaturePropertiesProto.Content.IMAGE};

        // toByteArray works out the size, allocates exactly that many bytes and writes the message
        // into them.
        byte[] configBytes = MessageNano.toByteArray(config);
        // parseFrom builds a fresh UITypeConfig, and every value printed comes from that object,
        // not from config.
        VisualElementConfig.UITypeConfig readConfig = VisualElementConfig.UITypeConfig.parseFrom(configBytes);
        System.out.println("UITypeConfig, " + configBytes.length + " bytes: name=" + readConfig.name
                + " typeId=" + readConfig.typeId + " description=" + readConfig.description
                + " dateIntroduced=" + (readConfig.dateIntroduced != null)
                + " interactions=" + readConfig.interaction.length
                + " geo.presentation=" + readConfig.geoFeatureProperties.presentation
                + " geo.content=" + readConfig.geoFeatureProperties.content
                + " geo.otherContent=" + Arrays.toString(readConfig.geoFeatureProperties.otherContent));

        InteractionKey key = new InteractionKey();
        key.gws = new GwsInteractionKeyInfo.GWSInteractionKeyInfo();
        key.gws.userActions = true;
        // 2 is an accepted value. MessagesTest shows that a value outside the constants is dropped
        // on read.
        key.gws.cardinalDirection = 2;
        key.gws.uiState = new RequestContext.UIState();
        key.gws.uiState.toggle = RequestContext.UIState.ToggleState.TOGGLE_ON;
        key.gmm = new GmmInteractionKeyInfo.GMMInteractionKeyInfo();
        // false is written and read back just as true would be.
        key.gmm.clientEvent = false;

        byte[] keyBytes = MessageNano.toByteArray(key);
        InteractionKey readKey = InteractionKey.parseFrom(keyBytes);
        System.out.println("InteractionKey, " + keyBytes.length + " bytes: gws.userActions="
                + readKey.gws.userActions + " gws.cardinalDirection=" + readKey.gws.cardinalDirection
                + " gws.uiState.toggle=" + readKey.gws.uiState.toggle
                + " gmm.clientEvent=" + readKey.gmm.clientEvent);
    }
}
