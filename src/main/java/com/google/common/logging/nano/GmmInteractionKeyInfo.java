/*
 * Defines a message with one optional boolean in field 1. writeTo and computeSerializedSize both
 * skip the field while it is null, and mergeFrom sets it from the input until readTag returns 0.
 * Unknown fields and extensions pass through the ExtendableMessageNano base, so they are kept on
 * parse and written back after field 1.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface GmmInteractionKeyInfo {

    public static final class GMMInteractionKeyInfo extends ExtendableMessageNano<GMMInteractionKeyInfo> {

        private static volatile GMMInteractionKeyInfo[] _emptyArray;
        public Boolean clientEvent = null;

        public GMMInteractionKeyInfo() {
            cachedSize = -1;
        }


        /**
         * Lazily creates one shared zero-length array; the volatile field plus the library-wide
         * lock lets later calls skip synchronization.
         */
        public static GMMInteractionKeyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GMMInteractionKeyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientEvent != null) {
                output.writeBool(1, clientEvent);
            }
            super.writeTo(output);
        }

        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientEvent != null) {
                // A set value costs two bytes: one tag byte for field 1 and one varint byte for
                // true or false.
                size += CodedOutputByteBufferNano.computeBoolSize(1, clientEvent);
            }
            return size;
        }

        public final GMMInteractionKeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 with wire type 0 (1 << 3 | 0); the value is boxed, so a false
                    // that was read stays distinct from an absent field.
                    case 8:
                        clientEvent = input.readBool();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }


        public static GMMInteractionKeyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GMMInteractionKeyInfo(), data);
        }

        public static GMMInteractionKeyInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GMMInteractionKeyInfo().mergeFrom(input);
        }

    }
}
