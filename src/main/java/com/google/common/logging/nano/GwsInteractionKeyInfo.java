/*
 * Defines GWSInteractionKeyInfo, a message with eight optional fields: booleans in fields 1, 4 and
 * 7, Util.Date messages in fields 2 and 3, a small enumerated int in field 5, and nested
 * SignedInUserStatus and RequestContext.UIState messages in fields 6 and 8. writeTo and
 * computeSerializedSize walk the fields in field-number order and skip each unset one. mergeFrom
 * fills them from the input and creates nested messages the first time it meets them.
 * SignedInUserStatus declares no fields, so every tag it reads goes to the base class's
 * unknown-field storage.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import logs.visual_element.nano.Util;

public interface GwsInteractionKeyInfo {

    public static final class GWSInteractionKeyInfo extends ExtendableMessageNano<GWSInteractionKeyInfo> {

        private static volatile GWSInteractionKeyInfo[] _emptyArray;
        public Boolean userActions = null;
        public Boolean context = null;
        public Util.Date dateIntroduced = null;
        public Util.Date dateDeprecated = null;
        public SignedInUserStatus signedIn;
        public RequestContext.UIState uiState;
        /**
         * Integer.MIN_VALUE marks this primitive field as unset; parsing never produces it,
         * because mergeFrom keeps only 0 to 4.
         */
        public int cardinalDirection = Integer.MIN_VALUE;
        public Boolean signedOut = null;

        public GWSInteractionKeyInfo() {
            cachedSize = -1;
        }

        /**
         * Lazily creates one shared zero-length array; double-checked locking on the library-wide
         * lock, together with the volatile field, lets later calls skip synchronization.
         */
        public static GWSInteractionKeyInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GWSInteractionKeyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Writes in field-number order 1 to 8, which differs from the declaration order above;
         * after field 8 the base class appends unknown fields and extensions.
         */
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (userActions != null) {
                output.writeBool(1, userActions);
            }
            if (dateIntroduced != null) {
                output.writeMessage(2, dateIntroduced);
            }
            if (dateDeprecated != null) {
                output.writeMessage(3, dateDeprecated);
            }
            if (context != null) {
                output.writeBool(4, context);
            }
            // Skipped only for the marker value, so a stored 0 is still written.
            if (cardinalDirection != Integer.MIN_VALUE) {
                output.writeInt32(5, cardinalDirection);
            }
            if (signedIn != null) {
                output.writeMessage(6, signedIn);
            }
            if (signedOut != null) {
                output.writeBool(7, signedOut);
            }
            if (uiState != null) {
                output.writeMessage(8, uiState);
            }
            super.writeTo(output);
        }

        /**
         * Must test exactly the conditions writeTo tests, or the cached size will disagree with
         * the bytes written.
         */
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userActions != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, userActions);
            }
            if (dateIntroduced != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, dateIntroduced);
            }
            if (dateDeprecated != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, dateDeprecated);
            }
            if (context != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, context);
            }
            if (cardinalDirection != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, cardinalDirection);
            }
            if (signedIn != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, signedIn);
            }
            if (signedOut != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, signedOut);
            }
            if (uiState != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, uiState);
            }
            return size;
        }

        public final GWSInteractionKeyInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each case is field number << 3 | wire type: 8, 32 and 56 are fields 1, 4 and 7
                // as varints (wire type 0), and 18, 26, 50 and 66 are fields 2, 3, 6 and 8,
                // length-delimited (wire type 2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        userActions = input.readBool();
                        break;
                    case 18:
                        // An existing Date is reused, so a repeated field 2 merges into the first
                        // one instead of replacing it.
                        if (dateIntroduced == null) {
                            dateIntroduced = new Util.Date();
                        }
                        input.readMessage(dateIntroduced);
                        break;
                    case 26:
                        if (dateDeprecated == null) {
                            dateDeprecated = new Util.Date();
                        }
                        input.readMessage(dateDeprecated);
                        break;
                    case 32:
                        context = input.readBool();
                        break;
                    case 40:
                        // 40 is field 5 as a varint (5 << 3 | 0).
                        int value = input.readInt32();
                        // Only 0 to 4 are kept; any other number, for example 7, is read and
                        // dropped, leaving cardinalDirection unchanged and storing nothing as an
                        // unknown field.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                cardinalDirection = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 50:
                        if (signedIn == null) {
                            signedIn = new SignedInUserStatus();
                        }
                        input.readMessage(signedIn);
                        break;
                    case 56:
                        signedOut = input.readBool();
                        break;
                    case 66:
                        if (uiState == null) {
                            uiState = new RequestContext.UIState();
                        }
                        input.readMessage(uiState);
                        break;
                    default:
                        // Tags not listed above are kept by the base class; a false return stops
                        // parsing with the fields read so far.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static GWSInteractionKeyInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GWSInteractionKeyInfo(), data);
        }

        /**
         * Reads until tag 0, so the input must end, or carry a limit, where this message ends.
         */
        public static GWSInteractionKeyInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GWSInteractionKeyInfo().mergeFrom(input);
        }
    }
    /**
     * Declares no fields of its own and inherits writeTo and computeSerializedSize, so it emits
     * only what the base class stored.
     */
    public static final class SignedInUserStatus extends ExtendableMessageNano<SignedInUserStatus> {

        private static volatile SignedInUserStatus[] _emptyArray;

        public SignedInUserStatus() {
            cachedSize = -1;
        }

        public static SignedInUserStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignedInUserStatus[0];
                    }
                }
            }
            return _emptyArray;
        }


        public final SignedInUserStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Every nonzero tag lands here, so the whole body is kept as unknown data
                        // and written back on serialization.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static SignedInUserStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SignedInUserStatus(), data);
        }

        public static SignedInUserStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SignedInUserStatus().mergeFrom(input);
        }
    }
}
