/*
 * Defines a nano message with no declared fields of its own. mergeFrom loops over the tags, stores
 * each field as unknown data, and returns at tag 0 or when storeUnknownField reports false.
 */
package logs.visual_element.gsx.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public interface GsxFeaturePropertiesProto {

    public static final class FeatureProperties extends ExtendableMessageNano<FeatureProperties> {

        public FeatureProperties() {
            cachedSize = -1;
        }

        /**
         * A false return also covers a tag that closes an enclosing group.
         */
        public final FeatureProperties mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }
}
