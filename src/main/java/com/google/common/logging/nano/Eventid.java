/*
 * Defines two nano protocol buffer messages. EventIdMessage holds a time in microseconds and two
 * fixed32 integers. ClientEventIdMessage wraps one EventIdMessage as field 1 next to a 64-bit
 * counter. Each class writes itself through writeTo, whose byte count must match what
 * computeSerializedSize reports, and reads through mergeFrom, which both parseFrom helpers call on
 * a fresh instance. Tags not declared here are kept by the ExtendableMessageNano base and written
 * after the known fields.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import nano.SawzallMessageSet.MessageSet;

public interface Eventid {

    public static final class EventIdMessage extends ExtendableMessageNano<EventIdMessage> {

        /**
         * Lets a MessageSet carry this message as an extension. The tag must match every reader
         * and writer of that MessageSet.
         */
        public static final Extension<MessageSet, EventIdMessage> messageSetExtension = Extension
                .createMessageTyped(Extension.TYPE_MESSAGE, EventIdMessage.class, 33251034L);
        private static final EventIdMessage[] EMPTY_ARRAY = new EventIdMessage[0];
        public Long timeUsec = null;
        public Integer serverIp = null;
        public Integer processId = null;

        public EventIdMessage() {
            // -1 marks the serialized size as not yet computed, so the base class calls
            // computeSerializedSize the first time the size is needed.
            cachedSize = -1;
        }

        public static EventIdMessage[] emptyArray() {
            return EMPTY_ARRAY;
        }

        /**
         * Writes fields 1 to 3 in field-number order, then the base class appends stored unknown
         * fields and extensions; computeSerializedSize must count the same fields or the output
         * will not match the cached size.
         */
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timeUsec);
            output.writeFixed32(2, serverIp);
            output.writeFixed32(3, processId);
            super.writeTo(output);
        }

        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, timeUsec);
            size += CodedOutputByteBufferNano.computeFixed32Size(2, serverIp);
            size += CodedOutputByteBufferNano.computeFixed32Size(3, processId);
            return size;
        }

        public final EventIdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns the field number shifted left three bits plus the wire type, and
                // returns 0 once the input or the current message limit is used up.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        timeUsec = input.readInt64();
                        break;
                    // 21 is field 2 with wire type 5, fixed 32 bits (2 << 3 | 5); 29 is field 3
                    // the same way (3 << 3 | 5), and 8 above is field 1 as a varint (1 << 3 | 0).
                    case 21:
                        serverIp = input.readFixed32();
                        break;
                    case 29:
                        processId = input.readFixed32();
                        break;
                    default:
                        // Unrecognised tags are stored by the base class so a later writeTo emits
                        // them again; a false return ends parsing with the fields read so far.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static EventIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventIdMessage(), data);
        }


        /**
         * Reads until tag 0, so the input must end, or carry a pushed limit, exactly where this
         * message ends.
         */
        public static EventIdMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventIdMessage().mergeFrom(input);
        }

    }

    public static final class ClientEventIdMessage extends ExtendableMessageNano<ClientEventIdMessage> {

        /**
         * Created lazily with double-checked locking; volatile makes the array built inside the
         * lock visible to threads that find it non-null outside the lock.
         */
        private static volatile ClientEventIdMessage[] _emptyArray;
        public EventIdMessage base = null;
        public Long clientCounter = null;

        public ClientEventIdMessage() {
            cachedSize = -1;
        }

        public static ClientEventIdMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientEventIdMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (base != null) {
                output.writeMessage(1, base);
            }
            if (clientCounter != null) {
                output.writeInt64(2, clientCounter);
            }
            super.writeTo(output);
        }

        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (base != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, base);
            }
            if (clientCounter != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, clientCounter);
            }
            return size;
        }

        public final ClientEventIdMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1, length-delimited (1 << 3 | 2); an existing base is reused, so
                    // a second occurrence merges into it instead of replacing it.
                    case 10:
                        if (base == null) {
                            base = new EventIdMessage();
                        }
                        input.readMessage(base);
                        break;
                    case 16:
                        clientCounter = input.readInt64();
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

        public static ClientEventIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientEventIdMessage(), data);
        }

        public static ClientEventIdMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientEventIdMessage().mergeFrom(input);
        }

    }
}
