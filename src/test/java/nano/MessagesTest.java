/*
 * Checks the nano message classes by writing each one with MessageNano.toByteArray and reading it
 * back through its class's static parseFrom. Fixtures set every public field, because
 * assertFieldsEqual fails on any field left null, at Integer.MIN_VALUE or as an empty array; it
 * then compares the written bytes and each field recursively. Classes that declare no fields get
 * an unknown varint through holding, so they still write bytes. Hand-built byte arrays pin down
 * the wire behaviour: unknown fields kept, out-of-range enum values dropped, packed and unpacked
 * repeats, merging on a second read, and failures on null required fields or truncated input.
 */
package nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.logging.nano.Eventid;
import com.google.common.logging.nano.GmmInteractionKeyInfo;
import com.google.common.logging.nano.GwsInteractionKeyInfo;
import com.google.common.logging.nano.InteractionKey;
import com.google.common.logging.nano.RequestContext;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import logs.nano.InteractionProto;
import logs.visual_element.assistant.nano.AssistantFeaturePropertiesProto;
import logs.visual_element.bigtop.nano.BigtopFeaturePropertiesProto;
import logs.visual_element.geo.nano.GeoFeaturePropertiesProto;
import logs.visual_element.gsx.nano.GsxFeaturePropertiesProto;
import logs.visual_element.nano.ConfigTagsProto;
import logs.visual_element.nano.FeaturePropertiesProto;
import logs.visual_element.nano.Util;
import logs.visual_element.nano.VisualElementConfig;
import logs.visual_element.social.nano.SocialFeaturePropertiesProto;
import logs.visual_element.youtube.nano.YoutubeFeaturePropertiesProto;

import org.junit.Test;

/** Each message family written with MessageNano.toByteArray and read back with parseFrom. */
public class MessagesTest
{
    /** Writes the message, reads it with its class's parseFrom and checks every field. */
    @SuppressWarnings("unchecked")
    private static <T extends MessageNano> T roundTrip(T message) throws Exception
    {
        // parseFrom is static on each generated class. It is found through the runtime class and
        // invoked with a null target, with the bytes as its only argument.
        T read = (T) message.getClass().getMethod("parseFrom", byte[].class)
                .invoke(null, (Object) MessageNano.toByteArray(message));
        assertFieldsEqual(message, read);
        return read;
    }

    /** Every public field of expected is set, and actual holds the same; messages write alike. */
    private static void assertFieldsEqual(Object expected, Object actual) throws Exception
    {
        // Messages are compared twice. The written bytes are compared first, which also catches
        // unknown data; then each field is compared, so a failure names the field.
        if (expected instanceof MessageNano)
        {
            assertArrayEquals(MessageNano.toByteArray((MessageNano) expected),
                    MessageNano.toByteArray((MessageNano) actual));
            for (Field field : expected.getClass().getFields())
            {
                // Static members, such as Eventid.EventIdMessage.messageSetExtension, are not
                // message data and are skipped.
                if (Modifier.isStatic(field.getModifiers()))
                    continue;
                Object value = field.get(expected);
                // A fixture must set every public field, because null, Integer.MIN_VALUE and an
                // empty array all count as unset. A field added to a class fails here until its
                // fixture fills it.
                assertTrue(field + " is set", value != null && !value.equals(Integer.MIN_VALUE)
                        && (!value.getClass().isArray() || Array.getLength(value) > 0));
                // Recurses on the read value, so nested messages, arrays and plain values each
                // take their own branch.
                assertFieldsEqual(value, field.get(actual));
            }
        }
        else if (expected.getClass().isArray())
        {
            // Arrays must match in length, and then element by element in order.
            assertEquals(Array.getLength(expected), Array.getLength(actual));
            for (int i = 0; i < Array.getLength(expected); i++)
                assertFieldsEqual(Array.get(expected, i), Array.get(actual, i));
        }
        else
            assertEquals(expected, actual);
    }

    /** A message of a class that declares no fields, holding field 1 = value as unknown data. */
    private static <T extends MessageNano> T holding(T message, int value) throws Exception
    {
        // Byte 8 is tag (1 << 3) | 0, field 1 as a varint, and the next byte is its value. Only 0
        // to 127 make a complete one-byte varint; for example, holding(date, 2) merges 08 02. A
        // fieldless class keeps this as unknown data, so each such message writes distinct,
        // non-empty bytes.
        return MessageNano.mergeFrom(message, new byte[] {8, (byte) value});
    }

    private static byte[] bytes(int... values)
    {
        // Each int is cut to its low eight bits, so tags and small values can be written as plain
        // numbers.
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++)
            bytes[i] = (byte) values[i];
        return bytes;
    }

    private static Eventid.EventIdMessage eventId()
    {
        Eventid.EventIdMessage id = new Eventid.EventIdMessage();
        // A negative serverIp checks that negative ints survive the round trip.
        id.timeUsec = 1796000000000000L;
        id.serverIp = -12345;
        id.processId = 4321;
        return id;
    }

    private static RequestContext.UIState uiState(int toggle)
    {
        RequestContext.UIState state = new RequestContext.UIState();
        state.toggle = toggle;
        return state;
    }

    private static VisualElementConfig.ExperimentInfo experiment(String link, int... ids)
    {
        VisualElementConfig.ExperimentInfo info = new VisualElementConfig.ExperimentInfo();
        info.approverLink = link;
        info.experimentIds = ids;
        return info;
    }

    /**
     * Fills every public field of UITypeConfig, as assertFieldsEqual demands. Each fieldless
     * nested message gets its own value from 1 to 9, so the bytes tell them apart.
     */
    private static VisualElementConfig.UITypeConfig uiTypeConfig() throws Exception
    {
        VisualElementConfig.UITypeConfig config = new VisualElementConfig.UITypeConfig();
        config.name = "RESULT";
        config.typeId = 1200;
        config.description = "a search result";
        config.legacyImpressionName = "res";
        config.screenShot = "shot.png";
        config.dateIntroduced = holding(new Util.Date(), 1);
        config.dateDeprecated = holding(new Util.Date(), 2);
        // 300000 needs a varint of several bytes, unlike the one-byte ids 1 and 2.
        config.experimentInfo = new VisualElementConfig.ExperimentInfo[] {
                experiment("a", 1, 2), experiment("b", 300000)};
        config.shouldDoOneboxLogging = true;
        // Puts a negative element in a repeated int field.
        config.sessionEventProperty = new int[] {3, -4};
        config.namespace = "web";
        config.contact = "team";
        config.corpus = VisualElementConfig.UITypeConfig.CORPUS.CORPUS_PROFILE;
        config.clickTrackType = VisualElementConfig.UITypeConfig.ClickTrackType.CLICK_TRACK_REDIRECTED;
        // false counts as set, because for a boolean assertFieldsEqual rejects only null.
        config.redirectForPlogs = false;
        config.dedupDescendants = true;
        config.interaction = new InteractionProto.Interaction[] {
                holding(new InteractionProto.Interaction(), 3), holding(new InteractionProto.Interaction(), 4)};
        config.configFile = "result.config";
        config.socialSemanticPropertyId = new int[] {5, 6};
        config.gsxSemanticPropertyId = new int[] {7};
        config.kind = VisualElementConfig.UITypeConfig.ElementKind.DATA;
        config.alternateName = new String[] {"RES", "R"};
        config.otherScreenShots = new String[] {"shot2.png"};
        config.iosAdditionalFields = new VisualElementConfig.IosAdditionalFields();
        config.iosAdditionalFields.minGsaVersion = "1.0";
        config.iosAdditionalFields.maxGsaVersion = "2.0";
        config.iosAdditionalFields.gsaClientEventValidSubfieldNames = new String[] {"x", "y"};
        config.iosAdditionalFields.shouldGoInCoreSessions = true;
        config.shouldLogTargetUrl = true;
        config.isPrimaryResultLink = false;
        config.personalElement = true;
        config.expFlagSuppressAdditionalLogging = "flag";
        config.doNotTrackUrl = false;
        config.sessionEventAction = 8;
        config.androidAdditionalFields = new VisualElementConfig.AndroidAdditionalFields();
        config.androidAdditionalFields.minGsaVersion = "3.0";
        config.androidAdditionalFields.maxGsaVersion = "4.0";
        config.androidAdditionalFields.gsaClientEventValidSubfieldNames = new String[] {"z"};
        config.androidAdditionalFields.shouldGoInCoreSessions = false;
        config.versionsDeprecated = new VisualElementConfig.UITypeConfig.ProductVersions();
        config.versionsDeprecated.androidGmm = "9.1";
        config.versionsDeprecated.iosGmm = "9.2";
        config.featureProperties = holding(new FeaturePropertiesProto.FeatureProperties(), 5);
        config.geoFeatureProperties = geoFeatureProperties();
        config.gsxFeatureProperties = holding(new GsxFeaturePropertiesProto.FeatureProperties(), 6);
        config.socialFeatureProperties = holding(new SocialFeaturePropertiesProto.FeatureProperties(), 7);
        config.youtubeFeatureProperties = new YoutubeFeaturePropertiesProto.FeatureProperties();
        config.youtubeFeatureProperties.structure = YoutubeFeaturePropertiesProto.Structure.SHARE_PAGE;
        config.youtubeFeatureProperties.content = YoutubeFeaturePropertiesProto.Content.THUMBNAIL;
        config.bigtopFeatureProperties = new BigtopFeaturePropertiesProto.FeatureProperties();
        config.bigtopFeatureProperties.entity = BigtopFeaturePropertiesProto.Entity.SECTION;
        config.assistantFeatureProperties = holding(new AssistantFeaturePropertiesProto.FeatureProperties(), 8);
        config.tags = holding(new ConfigTagsProto.ConfigTags(), 9);
        return config;
    }

    /**
     * Geo properties with scalar, enum and repeated enum fields, used on their own and inside
     * uiTypeConfig.
     */
    private static GeoFeaturePropertiesProto.FeatureProperties geoFeatureProperties()
    {
        GeoFeaturePropertiesProto.FeatureProperties geo = new GeoFeaturePropertiesProto.FeatureProperties();
        geo.presentation = GeoFeaturePropertiesProto.Presentation.IN_GMM_PLACE_SHEET;
        geo.content = GeoFeaturePropertiesProto.Content.IMAGE;
        geo.otherContent = new int[] {GeoFeaturePropertiesProto.Content.PLACE, GeoFeaturePropertiesProto.Content.ODELAY_PAGE_WEAK};
        geo.functionality = GeoFeaturePropertiesProto.Functionality.CATCH_ALL;
        return geo;
    }

    @Test
    public void eventIdsRoundTripAlsoInAMessageSet() throws Exception
    {
        roundTrip(eventId());
        Eventid.ClientEventIdMessage client = new Eventid.ClientEventIdMessage();
        client.base = eventId();
        client.clientCounter = 7L;
        roundTrip(client);

        SawzallMessageSet.MessageSet set = new SawzallMessageSet.MessageSet();
        // An EventIdMessage stored as a MessageSet extension must come back equal through
        // getExtension after a parse.
        set.setExtension(Eventid.EventIdMessage.messageSetExtension, eventId());
        SawzallMessageSet.MessageSet read = SawzallMessageSet.MessageSet.parseFrom(MessageNano.toByteArray(set));
        assertFieldsEqual(eventId(), read.getExtension(Eventid.EventIdMessage.messageSetExtension));
    }

    @Test
    public void interactionKeysRoundTrip() throws Exception
    {
        InteractionKey key = new InteractionKey();
        key.gws = new GwsInteractionKeyInfo.GWSInteractionKeyInfo();
        key.gws.userActions = true;
        key.gws.context = false;
        key.gws.dateIntroduced = holding(new Util.Date(), 1);
        key.gws.dateDeprecated = holding(new Util.Date(), 2);
        key.gws.signedIn = holding(new GwsInteractionKeyInfo.SignedInUserStatus(), 3);
        key.gws.uiState = uiState(RequestContext.UIState.ToggleState.TOGGLE_ON);
        key.gws.cardinalDirection = 4;
        key.gws.signedOut = true;
        key.gmm = new GmmInteractionKeyInfo.GMMInteractionKeyInfo();
        key.gmm.clientEvent = true;
        roundTrip(key);
    }

    @Test
    public void requestContextRoundTrips() throws Exception
    {
        RequestContext.GWSRequestContext context = new RequestContext.GWSRequestContext();
        // otherUserActions includes 0 and repeats 36, the primaryUserAction value; order and
        // duplicates are kept.
        context.primaryUserAction = 36;
        context.cardinalDirection = 3;
        context.typeId = 1200;
        context.veIndex = 5;
        context.otherUserActions = new int[] {0, 17, 36};
        context.interactionContext = 99;
        context.uiState = uiState(RequestContext.UIState.ToggleState.TOGGLE_OFF);
        context.parentEventId = new Eventid.ClientEventIdMessage();
        context.parentEventId.base = eventId();
        context.parentEventId.clientCounter = 2L;
        roundTrip(context);
    }

    @Test
    public void visualElementConfigRoundTrips() throws Exception
    {
        roundTrip(uiTypeConfig());
    }

    @Test
    public void featurePropertiesRoundTrip() throws Exception
    {
        roundTrip(geoFeatureProperties());
        GeoFeaturePropertiesProto.PresentationConfig presentation = new GeoFeaturePropertiesProto.PresentationConfig();
        presentation.id = 3;
        presentation.parentId = 2;
        GeoFeaturePropertiesProto.FunctionalityConfig functionality = new GeoFeaturePropertiesProto.FunctionalityConfig();
        functionality.id = 1;
        functionality.parentId = 0;
        GeoFeaturePropertiesProto.ContentConfig geoContent = new GeoFeaturePropertiesProto.ContentConfig();
        geoContent.id = 5;
        geoContent.parentId = 4;
        YoutubeFeaturePropertiesProto.FeatureProperties youtube = new YoutubeFeaturePropertiesProto.FeatureProperties();
        youtube.structure = 25;
        youtube.content = 2;
        YoutubeFeaturePropertiesProto.StructureConfig structure = new YoutubeFeaturePropertiesProto.StructureConfig();
        structure.id = 25;
        structure.parentId = 24;
        YoutubeFeaturePropertiesProto.ContentConfig youtubeContent = new YoutubeFeaturePropertiesProto.ContentConfig();
        youtubeContent.id = 2;
        youtubeContent.parentId = 1;
        BigtopFeaturePropertiesProto.FeatureProperties bigtop = new BigtopFeaturePropertiesProto.FeatureProperties();
        bigtop.entity = 5;
        BigtopFeaturePropertiesProto.EntityConfig entity = new BigtopFeaturePropertiesProto.EntityConfig();
        entity.id = 4;
        entity.parentId = 5;
        // Each message is checked alone, so each must have all of its public fields set.
        for (MessageNano message : new MessageNano[] {presentation, functionality, geoContent, youtube,
                structure, youtubeContent, bigtop, entity})
            roundTrip(message);
    }

    @Test
    public void messageSetsRoundTrip() throws Exception
    {
        // Two complete items, each with a typeId and a message string.
        roundTrip(messageSet(1, 2));

        SawzallMessageSet.MessageSet set = messageSet(1, 2);
        // Half-filled items: the first keeps typeId 1 with no message, and the second has neither.
        // The reads show that each part is written only when it is set.
        set.item[0].message = null;
        set.item[1] = new SawzallMessageSet.MessageSet.Item();
        SawzallMessageSet.MessageSet read = SawzallMessageSet.MessageSet.parseFrom(MessageNano.toByteArray(set));
        assertEquals(Integer.valueOf(1), read.item[0].typeId);
        assertNull(read.item[0].message);
        assertNull(read.item[1].typeId);
    }

    /**
     * Makes one item per typeId, in order, with the text "message " plus that id.
     */
    private static SawzallMessageSet.MessageSet messageSet(int... typeIds)
    {
        SawzallMessageSet.MessageSet set = new SawzallMessageSet.MessageSet();
        set.item = new SawzallMessageSet.MessageSet.Item[typeIds.length];
        for (int i = 0; i < typeIds.length; i++)
        {
            set.item[i] = new SawzallMessageSet.MessageSet.Item();
            set.item[i].typeId = typeIds[i];
            set.item[i].message = "message " + typeIds[i];
        }
        return set;
    }

    @Test
    public void unknownFieldsAreWrittenBack() throws Exception
    {
        // Field 1 as the declared bool, then a string 5 and a fixed32 6 that the class lacks.
        byte[] gmm = bytes(8, 1, 42, 1, 'x', 53, 1, 2, 3, 4);
        // 42 = (5 << 3) | 2 is a length-delimited field, then length 1; 53 = (6 << 3) | 5 is a
        // fixed32, then four bytes. The output equals the input, so the unknown fields keep their
        // tags and their order.
        assertArrayEquals(gmm, MessageNano.toByteArray(GmmInteractionKeyInfo.GMMInteractionKeyInfo.parseFrom(gmm)));
        // A varint, a string, a fixed64 and a group, in a class that declares no fields.
        byte[] fields = bytes(8, 1, 18, 2, 'a', 'b', 25, 1, 2, 3, 4, 5, 6, 7, 8, 35, 8, 9, 36);
        // Tags 8, 18, 25 and 35 are fields 1 to 4 with wire types 0, 2, 1 and 3. The group holds
        // 8, 9 and closes with 36 = (4 << 3) | 4, and the whole sequence comes back unchanged.
        assertArrayEquals(fields, MessageNano.toByteArray(
                MessageNano.mergeFrom(new FeaturePropertiesProto.FeatureProperties(), fields)));
    }

    @Test
    public void enumValueOutsideItsConstantsIsDropped() throws Exception
    {
        // Tag 40 is field 5 as a varint. 2 is kept, while 7 is not a constant and is dropped, so
        // the field stays 2 instead of taking the later value.
        GwsInteractionKeyInfo.GWSInteractionKeyInfo gws =
                GwsInteractionKeyInfo.GWSInteractionKeyInfo.parseFrom(bytes(40, 2, 40, 7));
        assertEquals(2, gws.cardinalDirection);
        // The dropped value is not kept as unknown data either; only 40, 2 is written back.
        assertArrayEquals(bytes(40, 2), MessageNano.toByteArray(gws));
        // Tag 8 is field 1. 26 is outside the Structure constants, so the earlier 3 stays.
        YoutubeFeaturePropertiesProto.FeatureProperties youtube =
                YoutubeFeaturePropertiesProto.FeatureProperties.parseFrom(bytes(8, 3, 8, 26));
        assertEquals(3, youtube.structure);
    }

    @Test
    public void unsetIntWritesNothing() throws Exception
    {
        // Fresh messages with every field unset write no bytes, so no default is written for an
        // unset int.
        for (MessageNano message : new MessageNano[] {new RequestContext.GWSRequestContext(),
                new RequestContext.UIState(), new GeoFeaturePropertiesProto.FeatureProperties(),
                new YoutubeFeaturePropertiesProto.FeatureProperties(), new BigtopFeaturePropertiesProto.EntityConfig()})
            assertEquals(message.getClass().getName(), 0, MessageNano.toByteArray(message).length);
    }

    @Test
    public void repeatedEnumIsReadPackedAndUnpacked() throws Exception
    {
        // 99 and 9 are no constants: each form drops them, and the two forms append.
        RequestContext.GWSRequestContext context = RequestContext.GWSRequestContext.parseFrom(
                bytes(40, 3, 40, 99, 40, 5, 42, 3, 3, 99, 5));
        // Tag 40 is field 5 unpacked, one value each time. 42 = (5 << 3) | 2 is the packed form,
        // length 3, holding 3, 99 and 5.
        assertArrayEquals(new int[] {3, 5, 3, 5}, context.otherUserActions);
        GeoFeaturePropertiesProto.FeatureProperties geo = GeoFeaturePropertiesProto.FeatureProperties.parseFrom(
                bytes(32, 1, 32, 9, 32, 2, 34, 3, 1, 9, 2));
        // The same pattern for field 4: 32 is the unpacked form, and 34 is packed with length 3.
        assertArrayEquals(new int[] {1, 2, 1, 2}, geo.otherContent);
    }

    @Test
    public void parsingTwiceMerges() throws Exception
    {
        // 10 = (1 << 3) | 2 opens gws with length 2, holding 8, 1, which is field 1, userActions =
        // true.
        InteractionKey key = InteractionKey.parseFrom(bytes(10, 2, 8, 1));
        // 56 = (7 << 3) | 0 sets field 7, signedOut. gws is merged into, not replaced, so
        // userActions stays true.
        MessageNano.mergeFrom(key, bytes(10, 2, 56, 1));
        assertEquals(true, key.gws.userActions);
        assertEquals(true, key.gws.signedOut);

        byte[] config = MessageNano.toByteArray(uiTypeConfig());
        // Reading the same bytes into an already parsed config appends every repeated field: 2
        // interactions become 4, and alternateName repeats in order.
        VisualElementConfig.UITypeConfig twice = MessageNano.mergeFrom(VisualElementConfig.UITypeConfig.parseFrom(config), config);
        assertEquals(4, twice.interaction.length);
        assertEquals(4, twice.experimentInfo.length);
        assertEquals(Arrays.asList("RES", "R", "RES", "R"), Arrays.asList(twice.alternateName));
        assertArrayEquals(new int[] {5, 6, 5, 6}, twice.socialSemanticPropertyId);

        SawzallMessageSet.MessageSet set = SawzallMessageSet.MessageSet.parseFrom(MessageNano.toByteArray(messageSet(1, 2)));
        // MessageSet items append as well: 2 + 1 = 3, with the new item last.
        MessageNano.mergeFrom(set, MessageNano.toByteArray(messageSet(3)));
        assertEquals(3, set.item.length);
        assertEquals(Integer.valueOf(3), set.item[2].typeId);
    }

    @Test
    public void requiredFieldLeftNullFailsOnWrite()
    {
        Eventid.EventIdMessage id = eventId();
        // A null in a field the writer needs is not caught when it is set; it throws
        // NullPointerException once toByteArray writes it.
        id.processId = null;
        assertThrows(NullPointerException.class, () -> MessageNano.toByteArray(id));
        // An empty UITypeConfig fails the same way, as does an ExperimentInfo with a null
        // approverLink.
        assertThrows(NullPointerException.class, () -> MessageNano.toByteArray(new VisualElementConfig.UITypeConfig()));
        assertThrows(NullPointerException.class, () -> MessageNano.toByteArray(experiment(null)));
    }

    @Test
    public void truncatedBytesFail() throws Exception
    {
        byte[] config = MessageNano.toByteArray(uiTypeConfig());
        // Dropping the last byte cuts the final field short, and parseFrom reports this as
        // InvalidProtocolBufferNanoException instead of returning a partial message.
        assertThrows(InvalidProtocolBufferNanoException.class,
                () -> VisualElementConfig.UITypeConfig.parseFrom(Arrays.copyOf(config, config.length - 1)));
        byte[] set = MessageNano.toByteArray(messageSet(1));
        assertThrows(InvalidProtocolBufferNanoException.class,
                () -> SawzallMessageSet.MessageSet.parseFrom(Arrays.copyOf(set, set.length - 1)));
    }
}
