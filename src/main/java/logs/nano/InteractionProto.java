/*
 * Holds a protocol buffer nano message that declares no fields of its own, so mergeFrom passes
 * every tag it reads to storeUnknownField, which keeps that field as unknown data for writing back
 * later. Reading ends at tag 0, the end of input, or when storeUnknownField returns false.
 * emptyArray builds one shared zero-length array on first use, checking the volatile field before
 * and after taking the library's init lock.
 */
package logs.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public interface InteractionProto {

    public static final class Interaction extends ExtendableMessageNano<Interaction> {

        private static volatile Interaction[] _emptyArray;

        public Interaction() {
            // -1 marks the serialized size as not yet worked out; the library computes and caches
            // it when first needed.
            cachedSize = -1;
        }

        public static Interaction[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Interaction[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final Interaction mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
