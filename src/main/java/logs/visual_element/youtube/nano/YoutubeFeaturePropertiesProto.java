/*
 * Defines integer code tables for structure and content kinds, plus three small messages that
 * carry such codes and convert them to and from the protocol buffer wire format. Each message
 * holds two int fields, and Integer.MIN_VALUE marks a field as unset. writeTo and
 * computeSerializedSize skip unset fields, while mergeFrom only accepts values inside the matching
 * code table, so an unknown code read from the wire leaves the field unchanged. FeatureProperties
 * pairs a Structure code with a Content code, StructureConfig holds two values in the Structure
 * range, and ContentConfig holds two in the Content range. parseFrom builds a fresh instance and
 * fills it through mergeFrom.
 */
package logs.visual_element.youtube.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Represents feature properties (YouTube specific).
 */
public interface YoutubeFeaturePropertiesProto {

    /**
     * Codes 0 to 25 for structure fields; the mergeFrom switches of FeatureProperties and
     * StructureConfig list exactly this range, so a code added here is silently dropped on read
     * unless a matching case is added there too.
     */
    public static interface Structure {
        public static final int STRUCTURE_UNDEFINED = 0;
        public static final int PAGE = 1;
        public static final int WATCH_PAGE = 2;
        public static final int SEARCH_PAGE = 3;
        public static final int BROWSE_PAGE = 4;
        public static final int CHANNEL_PAGE = 5;
        public static final int PLAYLIST_PAGE = 6;
        public static final int FEED_PAGE = 7;
        public static final int GUIDE_PAGE = 8;
        public static final int SETTINGS_PAGE = 9;
        public static final int PRE_TRANSACTION_PAGE = 10;
        public static final int POST_TRANSACTION_PAGE = 11;
        public static final int ROAD_BLOCK_PAGE = 12;
        public static final int INNER_TUBE_RESPONSE = 13;
        public static final int SHELF = 14;
        public static final int CONTROL = 15;
        public static final int ENTITY = 16;
        public static final int VIDEO = 17;
        public static final int MOVIE = 18;
        public static final int PLAYLIST = 19;
        public static final int MOVIE_PLAYLIST = 20;
        public static final int RADIO = 21;
        public static final int CHANNEL = 22;
        public static final int ARTIST = 23;
        public static final int GAME = 24;
        public static final int SHARE_PAGE = 25;
    }

    /**
     * Codes 0 to 2 for content fields; FeatureProperties and ContentConfig keep only values in
     * this range when parsing.
     */
    public static interface Content {
        public static final int CONTENT_UNDEFINED = 0;
        public static final int BADGE = 1;
        public static final int THUMBNAIL = 2;
    }

    /**
     * Message with field 1 holding a Structure code and field 2 holding a Content code, both
     * encoded as int32 varints.
     */
    public final static class FeatureProperties extends
            ExtendableMessageNano<FeatureProperties> {

        /**
         * Integer.MIN_VALUE means unset, so assigning that value makes writeTo omit the field; it
         * can never be sent as a real value.
         */
        public int structure = Integer.MIN_VALUE;

        public int content = Integer.MIN_VALUE;

        /**
         * Setting cachedSize to -1 marks the serialized size as not yet computed, so the base
         * class runs computeSerializedSize the first time the size is requested.
         */
        public FeatureProperties() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Known fields go out in field-number order, followed by any unknown fields the base
            // class kept while parsing; for example, structure 17 is written as tag byte 8 and
            // then varint 17, two bytes in all.
            if (this.structure != Integer.MIN_VALUE) {
                output.writeInt32(1, this.structure);
            }
            if (this.content != Integer.MIN_VALUE) {
                output.writeInt32(2, this.content);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must count exactly the bytes that writeTo emits, field by field under the same unset
            // checks; a negative value would take ten bytes as an int32 varint.
            int size = super.computeSerializedSize();
            if (this.structure != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.structure);
            }
            if (this.content != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.content);
            }
            return size;
        }

        @Override
        public FeatureProperties mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until end of input (tag 0) or a tag the base class declines to store,
            // such as an end-group tag, then returns this instance holding whatever was read up to
            // that point.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unrecognized fields are kept by the base class, so a later writeTo emits
                        // them again.
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        }
                        return this;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    case 8:
                        // The value is consumed even when rejected, so the input stays positioned
                        // at the next tag; for example 30 is read and dropped, leaving structure
                        // at its earlier value, and if field 1 appears twice with valid codes the
                        // later one wins.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                this.structure = value;
                                break;
                        }
                        break;
                    // Tag 16 is field 2 with varint wire type (2 << 3 | 0); only 0, 1 and 2 are
                    // kept.
                    case 16:
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.content = value;
                                break;
                        }
                        break;
                }
            }
        }

        /**
         * Malformed bytes raise InvalidProtocolBufferNanoException, and fields absent from the
         * data stay at Integer.MIN_VALUE.
         */
        public static FeatureProperties parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FeatureProperties(), data);
        }

        /**
         * Reads from the stream's current position until mergeFrom stops at tag 0 or at a tag it
         * cannot store.
         */
        public static FeatureProperties parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FeatureProperties().mergeFrom(input);
        }

        /**
         * Returns one shared zero-length array, created lazily with double-checked locking on the
         * library's common lock; the field is volatile so the array published by one thread is
         * seen fully built by others.
         */
        public static FeatureProperties[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FeatureProperties[0];
                    }
                }
            }
            return _emptyArray;
        }

        private volatile static FeatureProperties[] _emptyArray;
    }

    /**
     * Message whose two fields both accept values in the Structure range; its wire layout matches
     * FeatureProperties, but field 2 here accepts 0 to 25 instead of 0 to 2.
     */
    public final static class StructureConfig extends ExtendableMessageNano<StructureConfig> {

        public int id = Integer.MIN_VALUE;

        /**
         * Follows the same unset sentinel and write rule as id.
         */
        public int parentId = Integer.MIN_VALUE;

        public StructureConfig() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != Integer.MIN_VALUE) {
                output.writeInt32(1, this.id);
            }
            if (this.parentId != Integer.MIN_VALUE) {
                output.writeInt32(2, this.parentId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.parentId != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.parentId);
            }
            return size;
        }

        @Override
        public StructureConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Field 1 keeps only values from 0 to 25, and other values are read and
                    // discarded.
                    case 8:
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                this.id = value;
                                break;
                        }
                        break;
                    // Field 2 also keeps only 0 to 25, so the range check for parentId is the same
                    // as for id.
                    case 16:
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                this.parentId = value;
                                break;
                        }
                        break;
                }
            }
        }

        public static StructureConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StructureConfig(), data);
        }

        public static StructureConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StructureConfig().mergeFrom(input);
        }

        /**
         * Follows the same lazily created shared empty array pattern, with a separate array for
         * each message class.
         */
        public static StructureConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StructureConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        private volatile static StructureConfig[] _emptyArray;
    }

    /**
     * Message laid out like StructureConfig, but parsing keeps only values in the Content range, 0
     * to 2, for both fields.
     */
    public final static class ContentConfig extends ExtendableMessageNano<ContentConfig> {

        public int id = Integer.MIN_VALUE;

        public int parentId = Integer.MIN_VALUE;

        public ContentConfig() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.id != Integer.MIN_VALUE) {
                output.writeInt32(1, this.id);
            }
            if (this.parentId != Integer.MIN_VALUE) {
                output.writeInt32(2, this.parentId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
            }
            if (this.parentId != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.parentId);
            }
            return size;
        }

        @Override
        public ContentConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // An id of 3 or more read from the wire is skipped here, although
                    // StructureConfig would keep any value up to 25 for its own field 1.
                    case 8:
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.id = value;
                                break;
                        }
                        break;
                    case 16:
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.parentId = value;
                                break;
                        }
                        break;
                }
            }
        }

        /**
         * Bytes holding values outside 0 to 2 still parse without error; those fields simply stay
         * unset.
         */
        public static ContentConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContentConfig(), data);
        }

        public static ContentConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ContentConfig().mergeFrom(input);
        }

        public static ContentConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContentConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        private volatile static ContentConfig[] _emptyArray;
    }
}
