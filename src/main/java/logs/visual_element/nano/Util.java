/*
 * Holds a nano message that declares no fields, so every field read by mergeFrom is kept as
 * unknown data. The loop ends at tag 0 or a false return from storeUnknownField.
 */
package logs.visual_element.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public interface Util {

    public static final class Date extends ExtendableMessageNano<Date> {

        public Date() {
            cachedSize = -1;
        }

        public final Date mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
