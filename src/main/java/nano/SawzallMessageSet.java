/*
 * Models a message set: a repeated list of items, each carrying an integer type id and a string
 * payload, encoded as groups under field number 1. MessageSet.writeTo and computeSerializedSize
 * walk the item array and hand each element to Item, while MessageSet.mergeFrom counts a run of
 * consecutive group starts, grows the array once per run and lets Item.mergeFrom fill each new
 * element. Parsing appends to the items already present instead of replacing them.
 */
package nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A set of typed messages, each stored as a group item.
 */
public interface SawzallMessageSet {

    /**
     * Outer message whose only known field is the repeated Item group.
     */
    public final static class MessageSet extends ExtendableMessageNano<MessageSet> {

        /**
         * Type id of a message in the set and its contents.
         */
        public final static class Item extends ExtendableMessageNano<Item> {

            /**
             * Boxed so that null can mark the field unset, which lets any int, Integer.MIN_VALUE
             * included, be written.
             */
            public Integer typeId = null;

            /**
             * Null means unset, while an empty string is still written as a zero-length field.
             */
            public String message = null;

            public Item() {
                cachedSize = -1;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                // A field left null is not written, as in the other messages.
                if (this.typeId != null) {
                    // The null check above is what keeps this unboxing from throwing.
                    output.writeInt32(2, this.typeId);
                }
                if (this.message != null) {
                    // Field 3 uses the length-delimited wire type, and the string is encoded as
                    // UTF-8 bytes.
                    output.writeString(3, this.message);
                }
                super.writeTo(output);
            }

            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.typeId != null) {
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.typeId);
                }
                if (this.message != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
                }
                return size;
            }

            @Override
            public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // A tag the base class will not store, such as the end-group tag 12 that
                        // closes this item's group inside a MessageSet, ends the loop and returns
                        // control to the caller's readGroup.
                        default:
                            if (super.storeUnknownField(input, tag)) {
                                continue;
                            }
                            return this;
                        // Tag 16 is field 2 as a varint; a repeated occurrence overwrites the
                        // earlier value.
                        case 16:
                            this.typeId = input.readInt32();
                            break;
                        // Tag 26 is field 3 with length-delimited wire type (3 << 3 | 2).
                        case 26:
                            this.message = input.readString();
                            break;
                    }
                }
            }

            public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Item(), data);
            }

            public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Item().mergeFrom(input);
            }

            public static Item[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Item[0];
                        }
                    }
                }
                return _emptyArray;
            }

            private volatile static Item[] _emptyArray;
        }

        /**
         * Starts as the shared empty array rather than null, so length can be read at once;
         * writeTo and mergeFrom still accept null.
         */
        public Item[] item = Item.emptyArray();

        public MessageSet() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own group, with start tag 11 and end tag 12; null
            // entries are skipped, so fewer items may reach the wire than the array holds.
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    Item element = this.item[i];
                    if (element != null) {
                        output.writeGroup(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.item != null && this.item.length > 0) {
                for (int i = 0; i < this.item.length; i++) {
                    Item element = this.item[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeGroupSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int arrayLength;
            int offset;
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    case 11:
                        // Counts how many tag-11 groups follow back to back, so the array is
                        // resized only once per run; for example, 2 existing items and 3
                        // consecutive groups give an array of length 5, filled at indexes 2, 3 and
                        // 4.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 11);
                        offset = this.item == null ? 0 : this.item.length;
                        Item[] newItem = new Item[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.item, 0, newItem, 0, offset);
                        }
                        // Every group but the last is followed by readTag to consume the next tag
                        // 11 of the run; the last is read without it, so the outer loop then reads
                        // whatever tag follows the run.
                        while (offset < newItem.length - 1) {
                            newItem[offset] = new Item();
                            // readGroup parses the item and then requires the end-group tag for
                            // field 1.
                            input.readGroup(newItem[offset], 1);
                            input.readTag();
                            offset++;
                        }
                        newItem[offset] = new Item();
                        input.readGroup(newItem[offset], 1);
                        // The enlarged array replaces the old one only after every group in the
                        // run has been read.
                        this.item = newItem;
                        break;
                }
            }
        }

        /**
         * Items already present are kept, because mergeFrom appends to the array instead of
         * replacing it.
         */
        public static MessageSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MessageSet(), data);
        }

        public static MessageSet parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MessageSet().mergeFrom(input);
        }

        public static MessageSet[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageSet[0];
                    }
                }
            }
            return _emptyArray;
        }

        private volatile static MessageSet[] _emptyArray;
    }
}
