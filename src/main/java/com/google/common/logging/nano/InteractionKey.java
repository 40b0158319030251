/*
 * Defines InteractionKey, a message holding two optional nested messages: GWSInteractionKeyInfo as
 * field 1 and GMMInteractionKeyInfo as field 2. Serialization writes each one only when it is
 * non-null, as a length-delimited field sized from the nested message's own computed size. Parsing
 * creates each nested message the first time it appears and merges later occurrences into it.
 * Anything else in the input is kept by the ExtendableMessageNano base.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class InteractionKey extends ExtendableMessageNano<InteractionKey> {

    private static volatile InteractionKey[] _emptyArray;
    public GwsInteractionKeyInfo.GWSInteractionKeyInfo gws;
    public GmmInteractionKeyInfo.GMMInteractionKeyInfo gmm;

    public InteractionKey() {
        // -1 tells the base class that no size has been computed yet.
        cachedSize = -1;
    }

    public static InteractionKey[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractionKey[0];
                }
            }
        }
        return _emptyArray;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (gws != null) {
            // writeMessage writes the tag, then the nested message's size as a varint, then its
            // bytes, so the nested message's size computation must agree with its own writeTo.
            output.writeMessage(1, gws);
        }
        if (gmm != null) {
            output.writeMessage(2, gmm);
        }
        super.writeTo(output);
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (gws != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, gws);
        }
        if (gmm != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, gmm);
        }
        return size;
    }

    public final InteractionKey mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 and 18 are fields 1 and 2 with wire type 2, length-delimited (1 << 3 | 2 and
                // 2 << 3 | 2).
                case 10:
                    if (gws == null) {
                        gws = new GwsInteractionKeyInfo.GWSInteractionKeyInfo();
                    }
                    input.readMessage(gws);
                    break;
                case 18:
                    if (gmm == null) {
                        gmm = new GmmInteractionKeyInfo.GMMInteractionKeyInfo();
                    }
                    input.readMessage(gmm);
                    break;
                default:
                    // Unknown tags are stored for later writing; a false return ends parsing with
                    // what was read.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static InteractionKey parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new InteractionKey(), data);
    }

    public static InteractionKey parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new InteractionKey().mergeFrom(input);
    }
}
