/*
 * Defines protocol buffer nano message classes and serializes, measures and parses them in the
 * protobuf wire format. UITypeConfig is the outer message and nests AndroidAdditionalFields,
 * IosAdditionalFields, ProductVersions, repeated ExperimentInfo and several feature-property
 * messages from other packages. Every message class follows the same cycle: writeTo emits set
 * fields in ascending field-number order and then calls the base class, and computeSerializedSize
 * must add up the same bytes so a parent can length-prefix the nested message. mergeFrom loops
 * over wire tags until readTag returns 0 or the base class refuses a tag, overwriting scalars,
 * appending to arrays and merging nested messages in place. Each parseFrom starts from a fresh
 * instance, so nothing from earlier parses is merged in.
 */
package logs.visual_element.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import logs.nano.InteractionProto;
import logs.visual_element.assistant.nano.AssistantFeaturePropertiesProto;
import logs.visual_element.bigtop.nano.BigtopFeaturePropertiesProto;
import logs.visual_element.geo.nano.GeoFeaturePropertiesProto;
import logs.visual_element.gsx.nano.GsxFeaturePropertiesProto;
import logs.visual_element.social.nano.SocialFeaturePropertiesProto;
import logs.visual_element.youtube.nano.YoutubeFeaturePropertiesProto;

/**
 * Holds only nested types and has no members of its own, so it serves as a namespace for the
 * message classes and their constant interfaces.
 */
public interface VisualElementConfig {

    /**
     * Message with four optional fields numbered 2 to 5, carried inside UITypeConfig as field 37.
     * Its tags differ from IosAdditionalFields even though the Java fields have the same names, so
     * bytes of one type do not parse correctly as the other.
     */
    public static final class AndroidAdditionalFields extends
            ExtendableMessageNano<AndroidAdditionalFields> {

        /**
         * Lazily created zero-length array shared by all callers; volatile so the double-checked
         * locking in emptyArray publishes the finished array to other threads.
         */
        private static volatile AndroidAdditionalFields[] _emptyArray;
        /**
         * Returns the same zero-length array on every call after the first, so fields can use it
         * as a default without allocating a new array per instance.
         */
        public static AndroidAdditionalFields[] emptyArray() {
            // Effectively an immutable empty array which does not cause extra allocation,
            // but is also thread-safe and can be trivially passed around.
            if (_emptyArray == null) {
                // Uses the library-wide lazy-init lock shared by all nano message classes, so the
                // lock is held only for this brief first creation.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again inside the lock because another thread may have created the
                    // array while this one waited; without it two different arrays could be handed
                    // out.
                    if (_emptyArray == null) {
                        _emptyArray = new AndroidAdditionalFields[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Minimum GSA version supported by this element.
         */
        public String minGsaVersion  = null;

        /**
         * Maximum GSA version supported by this element.
         */
        public String maxGsaVersion  = null;

        /**
         * Set of Android GSA client event subfields that are valid for this UI element.
         */
        public String[] gsaClientEventValidSubfieldNames  =
                WireFormatNano.EMPTY_STRING_ARRAY;

        /**
         * Set to true for elements that should go in core sessions.
         */
        public Boolean shouldGoInCoreSessions  = null;

        /**
         * A cachedSize of -1 marks the serialized size as not yet computed, so the first size
         * query runs computeSerializedSize instead of using a stale value.
         */
        public AndroidAdditionalFields() {
            cachedSize = -1;
        }

        /**
         * Writes fields 2, 3, 4 and 5 in that order, skipping null values; each non-null entry of
         * the string array becomes its own field-4 record, so an empty array writes nothing. The
         * order must match computeSerializedSize only in total bytes, but ascending order keeps
         * output canonical.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.minGsaVersion != null) {
                output.writeString(2, this.minGsaVersion);
            }
            if (this.maxGsaVersion != null) {
                output.writeString(3, this.maxGsaVersion);
            }
            if (this.gsaClientEventValidSubfieldNames != null
                    && this.gsaClientEventValidSubfieldNames.length > 0) {
                for (int i = 0; i < this.gsaClientEventValidSubfieldNames.length; i++) {
                    String element = this.gsaClientEventValidSubfieldNames[i];
                    // Null entries are skipped here and in computeSerializedSize alike, so the
                    // size count and the written bytes stay equal.
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (this.shouldGoInCoreSessions != null) {
                output.writeBool(5, this.shouldGoInCoreSessions);
            }
            // Called last so fields the base class kept from parsing, such as unknown tags, follow
            // the known fields in the output.
            super.writeTo(output);
        }

        /**
         * Adds up exactly the bytes writeTo emits; a parent writing this as a nested message
         * relies on this total for the length prefix, so the two methods must change together.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.minGsaVersion != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.minGsaVersion);
            }
            if (this.maxGsaVersion != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.maxGsaVersion);
            }
            if (this.gsaClientEventValidSubfieldNames != null
                    && this.gsaClientEventValidSubfieldNames.length > 0) {
                // Counts only non-null entries because writeTo emits a tag only for those;
                // counting the whole array length would overstate the size when nulls are present.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.gsaClientEventValidSubfieldNames.length; i++) {
                    String element = this.gsaClientEventValidSubfieldNames[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // The tag for field 4 with wire type 2 is 4*8+2 = 34, which fits in one varint
                // byte, so each entry costs one tag byte. Example: entries "ab" and "c" give data
                // sizes 1+2 and 1+1, so 5 plus 2 tag bytes = 7.
                size += 1 * dataCount;
            }
            if (this.shouldGoInCoreSessions != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.shouldGoInCoreSessions);
            }
            return size;
        }

        /**
         * Each tag is field number times 8 plus wire type; the switch maps the known ones, and any
         * other tag is handed to the base class. A string field seen twice keeps the last value,
         * while the repeated field appends.
         */
        @Override
        public AndroidAdditionalFields mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal way this loop
                    // finishes.
                    case 0:
                        return this;
                    default: {
                        // When the base class refuses a tag, parsing stops and returns whatever
                        // has been merged so far rather than throwing.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 18 = field 2 with wire type 2 (length-delimited), so this is minGsaVersion.
                    case 18: {
                        this.minGsaVersion = input.readString();
                        break;
                    }
                    case 26: {
                        this.maxGsaVersion = input.readString();
                        break;
                    }
                    // 34 = field 4, length-delimited; the strings are appended after any already
                    // held, so merging twice concatenates both lists.
                    case 34: {
                        // Counts this entry and any directly following entries with the same tag,
                        // then rewinds, so the result is at least 1 and the array is grown once
                        // for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Starts writing at the current length so entries from earlier merges are
                        // kept at the front of the new array.
                        int i = this.gsaClientEventValidSubfieldNames == null ? 0 : this.gsaClientEventValidSubfieldNames.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gsaClientEventValidSubfieldNames, 0, newArray, 0, i);
                        }
                        // Reads every value but the last and consumes the repeated tag that
                        // separates them. Example: 2 existing entries and a run of 3 give a 5-slot
                        // array; slots 2 and 3 are filled here and slot 4 below, leaving the next
                        // unrelated tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // The old array is replaced, not modified, so a caller holding the
                        // previous array still sees its old contents.
                        this.gsaClientEventValidSubfieldNames = newArray;
                        break;
                    }
                    // 40 = field 5 with wire type 0 (varint), read as a boolean.
                    case 40: {
                        this.shouldGoInCoreSessions = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array as one message into a fresh instance; malformed bytes are
         * reported as InvalidProtocolBufferNanoException.
         */
        public static AndroidAdditionalFields parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AndroidAdditionalFields(), data);
        }

        /**
         * Reads until the stream's end or current limit into a fresh instance, so no earlier data
         * is merged in.
         */
        public static AndroidAdditionalFields parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new AndroidAdditionalFields().mergeFrom(input);
        }
    }

    /**
     * Message with four optional fields numbered 1 to 4, carried inside UITypeConfig as field 45;
     * it has the same Java fields as AndroidAdditionalFields but every field number is one lower.
     */
    public static final class IosAdditionalFields extends
            ExtendableMessageNano<IosAdditionalFields> {

        /**
         * Shared zero-length array, published through the same double-checked locking as the other
         * message classes.
         */
        private static volatile IosAdditionalFields[] _emptyArray;
        /**
         * Returns one shared empty array after the first call; the second null check inside the
         * lock stops two threads from each creating one.
         */
        public static IosAdditionalFields[] emptyArray() {
            // Effectively an immutable empty array which does not cause extra allocation,
            // but is also thread-safe and can be trivially passed around.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IosAdditionalFields[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Minimum GSA version supported by this element.
         */
        public String minGsaVersion  = null;

        /**
         * Maximum GSA version supported by this element.
         */
        public String maxGsaVersion  = null;

        /**
         * Set of iOS GSA client event subfields that are valid for this UI element.
         */
        public String[] gsaClientEventValidSubfieldNames  =
                WireFormatNano.EMPTY_STRING_ARRAY;

        /**
         * Set to true for elements that should go in core sessions.
         */
        public Boolean shouldGoInCoreSessions  = null;

        /**
         * Marks the cached serialized size as not yet computed.
         */
        public IosAdditionalFields() {
            cachedSize = -1;
        }

        /**
         * Writes fields 1 to 4 in order, skipping nulls, with one field-3 record per non-null
         * string, then lets the base class append any retained fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.minGsaVersion != null) {
                output.writeString(1, this.minGsaVersion);
            }
            if (this.maxGsaVersion != null) {
                output.writeString(2, this.maxGsaVersion);
            }
            if (this.gsaClientEventValidSubfieldNames != null
                    && this.gsaClientEventValidSubfieldNames.length > 0) {
                for (int i = 0; i < this.gsaClientEventValidSubfieldNames.length; i++) {
                    String element = this.gsaClientEventValidSubfieldNames[i];
                    // Null entries are dropped here and in computeSerializedSize, keeping both
                    // totals equal.
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if (this.shouldGoInCoreSessions != null) {
                output.writeBool(4, this.shouldGoInCoreSessions);
            }
            super.writeTo(output);
        }

        /**
         * Must total exactly what writeTo writes, since a parent uses it to length-prefix this
         * message.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.minGsaVersion != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.minGsaVersion);
            }
            if (this.maxGsaVersion != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.maxGsaVersion);
            }
            if (this.gsaClientEventValidSubfieldNames != null
                    && this.gsaClientEventValidSubfieldNames.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.gsaClientEventValidSubfieldNames.length; i++) {
                    String element = this.gsaClientEventValidSubfieldNames[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // The tag for field 3 with wire type 2 is 3*8+2 = 26, a single byte, so each
                // non-null entry adds one tag byte to its length-prefixed data size.
                size += 1 * dataCount;
            }
            if (this.shouldGoInCoreSessions != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.shouldGoInCoreSessions);
            }
            return size;
        }

        /**
         * Same loop as AndroidAdditionalFields but with tags shifted by one field number; for
         * example tag 26 here is the repeated string field, while in AndroidAdditionalFields it is
         * maxGsaVersion.
         */
        @Override
        public IosAdditionalFields mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = field 1 with wire type 2, so this is minGsaVersion; a later occurrence
                    // overwrites it.
                    case 10: {
                        this.minGsaVersion = input.readString();
                        break;
                    }
                    case 18: {
                        this.maxGsaVersion = input.readString();
                        break;
                    }
                    // Appends the run of consecutive field-3 strings after any existing entries,
                    // growing the array once per run.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.gsaClientEventValidSubfieldNames == null ? 0 : this.gsaClientEventValidSubfieldNames.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gsaClientEventValidSubfieldNames, 0, newArray, 0, i);
                        }
                        // Consumes the separating tag after every value except the last, so the
                        // outer loop sees the next different tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.gsaClientEventValidSubfieldNames = newArray;
                        break;
                    }
                    // 32 = field 4 with wire type 0, the boolean.
                    case 32: {
                        this.shouldGoInCoreSessions = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static IosAdditionalFields parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IosAdditionalFields(), data);
        }

        /**
         * Parses from an existing input buffer into a fresh instance.
         */
        public static IosAdditionalFields parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new IosAdditionalFields().mergeFrom(input);
        }
    }

    /**
     * Outer message with fields numbered from 1 to 54. Unset values are null for strings, wrappers
     * and nested messages, empty arrays for repeated fields, and Integer.MIN_VALUE for the three
     * enum-like ints, which is why 0 remains a value that can be written.
     */
    public final static class UITypeConfig extends
            ExtendableMessageNano<UITypeConfig> {

        /**
         * Shared empty array used, for example, as a default by code holding UITypeConfig lists.
         */
        private static volatile UITypeConfig[] _emptyArray;
        /**
         * Creates the shared empty array once under the library lock and returns it on every call.
         */
        public static UITypeConfig[] emptyArray() {
            // Effectively an immutable empty array which does not cause extra allocation,
            // but is also thread-safe and can be trivially passed around.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UITypeConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        // The uiType name.
        public String name  = null;
        // The uiType id.
        public Integer typeId  = null;
        // a human readable description of this ui type.
        public String description  = null;
        /**
         * Field 5; written only when non-null.
         */
        public String legacyImpressionName  = null;
        // A link to a representative screen shot.
        public String screenShot  = null;
        // The Date this ui was introduced
        public Util.Date dateIntroduced  = null;
        // The Date this ui was deprecated
        public Util.Date dateDeprecated  = null;
        /**
         * Repeated field 10; starts as the shared empty array and is replaced by a larger array
         * each time parsing meets a run of entries.
         */
        public ExperimentInfo[] experimentInfo  = ExperimentInfo.emptyArray();
        /**
         * Field 11; null means absent and nothing is written.
         */
        public Boolean shouldDoOneboxLogging  = null;
        /**
         * Field 12; writeTo emits one tag per value, but mergeFrom accepts both that form and the
         * packed form, appending in arrival order.
         */
        public int[] sessionEventProperty  = WireFormatNano.EMPTY_INT_ARRAY;
        /**
         * Field 22; omitted when null.
         */
        public String namespace  = null;
        /**
         * Field 24; omitted when null.
         */
        public String contact  = null;
        // One of CORPUS.
        public int corpus  = Integer.MIN_VALUE;
        // One of ClickTrackType.
        public int clickTrackType  = Integer.MIN_VALUE;
        /**
         * Field 33; null means absent.
         */
        public Boolean redirectForPlogs  = null;

        /**
         * Field 34; null means absent.
         */
        public Boolean dedupDescendants  = null;

        /**
         * Repeated field 27; null entries are skipped when writing and measuring.
         */
        public InteractionProto.Interaction[] interaction  = InteractionProto.Interaction
                .emptyArray();

        /**
         * Field 30; omitted when null.
         */
        public String configFile  = null;

        /**
         * Field 36; its tag needs two bytes, which computeSerializedSize accounts for per value,
         * and it is parsed in both unpacked and packed form.
         */
        public int[] socialSemanticPropertyId  = WireFormatNano.EMPTY_INT_ARRAY;

        /**
         * Field 41; written unpacked, parsed in both forms like field 36.
         */
        public int[] gsxSemanticPropertyId  = WireFormatNano.EMPTY_INT_ARRAY;

        // The specific nature of the ui element being identified. See ElementKind.
        public int kind  = Integer.MIN_VALUE;

        /**
         * Field 38; one record per non-null string.
         */
        public String[] alternateName  = WireFormatNano.EMPTY_STRING_ARRAY;

        /**
         * Field 42; one record per non-null string.
         */
        public String[] otherScreenShots  = WireFormatNano.EMPTY_STRING_ARRAY;

        /**
         * Field 45; a second occurrence during parsing merges into the same instance rather than
         * replacing it.
         */
        public IosAdditionalFields iosAdditionalFields  = null;

        /**
         * Field 16; null means absent.
         */
        public Boolean shouldLogTargetUrl  = null;

        /**
         * Field 13; null means absent.
         */
        public Boolean isPrimaryResultLink  = null;

        // For elements which log personal data this should be set to true.
        public Boolean personalElement  = null;

        /**
         * Field 17; omitted when null.
         */
        public String expFlagSuppressAdditionalLogging  = null;

        // Set this to true if you don't want to track the target url of a box element.
        public Boolean doNotTrackUrl  = null;

        /**
         * Field 21; a boxed Integer so that null can mean absent while 0 is still written.
         */
        public Integer sessionEventAction  = null;

        /**
         * Field 37; merged in place when it appears more than once.
         */
        public AndroidAdditionalFields androidAdditionalFields  = null;

        /**
         * Field 46; merged in place like the other nested messages.
         */
        public ProductVersions versionsDeprecated  = null;
        /**
         * Fields 47 to 52, and 54 for the assistant properties, each a message type defined
         * elsewhere; each is created on first sight during parsing and merged into afterwards.
         */
        public FeaturePropertiesProto.FeatureProperties featureProperties  = null;
        public GeoFeaturePropertiesProto.FeatureProperties geoFeatureProperties  = null;
        public GsxFeaturePropertiesProto.FeatureProperties gsxFeatureProperties  = null;
        public SocialFeaturePropertiesProto.FeatureProperties socialFeatureProperties  = null;
        public YoutubeFeaturePropertiesProto.FeatureProperties youtubeFeatureProperties  = null;
        public BigtopFeaturePropertiesProto.FeatureProperties bigtopFeatureProperties  = null;
        public AssistantFeaturePropertiesProto.FeatureProperties assistantFeatureProperties  = null;

        /**
         * Field 53; written between fields 52 and 54 to keep ascending order.
         */
        public ConfigTagsProto.ConfigTags tags  = null;

        /**
         * Message with two optional strings, fields 1 and 2, carried inside UITypeConfig as field
         * 46.
         */
        public static final class ProductVersions extends
                ExtendableMessageNano<ProductVersions> {

            /**
             * Shared zero-length array, lazily created.
             */
            private static volatile ProductVersions[] _emptyArray;
            /**
             * Returns one shared empty array, created under the library lock on first use.
             */
            public static ProductVersions[] emptyArray() {
                // Effectively an immutable empty array which does not cause extra allocation,
                // but is also thread-safe and can be trivially passed around.
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new ProductVersions[0];
                        }
                    }
                }
                return _emptyArray;
            }

            public String androidGmm  = null;

            public String iosGmm  = null;

            /**
             * Marks the cached serialized size as not yet computed.
             */
            public ProductVersions() {
                cachedSize = -1;
            }

            /**
             * Writes each non-null string under its field number, then any fields retained by the
             * base class.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output)
                    throws IOException {
                if (this.androidGmm != null) {
                    output.writeString(1, this.androidGmm);
                }
                if (this.iosGmm != null) {
                    output.writeString(2, this.iosGmm);
                }
                super.writeTo(output);
            }

            /**
             * Matches writeTo byte for byte, so a parent can length-prefix this message.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.androidGmm != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.androidGmm);
                }
                if (this.iosGmm != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, this.iosGmm);
                }
                return size;
            }

            /**
             * Tag 10 is field 1 and tag 18 is field 2, both length-delimited; later occurrences
             * overwrite earlier ones, and other tags go to the base class.
             */
            @Override
            public ProductVersions mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!super.storeUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            this.androidGmm = input.readString();
                            break;
                        }
                        case 18: {
                            this.iosGmm = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Parses a complete byte array into a fresh instance.
             */
            public static ProductVersions parseFrom(byte[] data)
                    throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new ProductVersions(), data);
            }

            /**
             * Parses from an existing input buffer into a fresh instance.
             */
            public static ProductVersions parseFrom(CodedInputByteBufferNano input)
                    throws IOException {
                return new ProductVersions().mergeFrom(input);
            }
        }

        /**
         * Defines the kind of the client event element.
         */
        public interface ElementKind {
            /**
             * Values 0 to 2 are the only ones mergeFrom stores into kind; any other number read
             * for field 39 is discarded.
             */
            public static final int VISUAL = 0;
            public static final int REQUEST = 1;
            public static final int DATA = 2;
        }

        /**
         * mergeFrom accepts only 0, 1 and 2 for clickTrackType and drops other values.
         */
        public interface ClickTrackType {
            public static final int CLICK_TRACK_UNSPECIFIED = 0;
            public static final int CLICK_TRACK_DIRECT = 1;
            public static final int CLICK_TRACK_REDIRECTED = 2;
        }

        /**
         * mergeFrom accepts 0 through 10 for corpus; a value outside that range is read and
         * discarded, leaving the field as it was.
         */
        public interface CORPUS {
            public static final int CORPUS_UNCATEGORIZED = 0;
            public static final int CORPUS_WEB = 1;
            public static final int CORPUS_IMAGE = 2;
            public static final int CORPUS_VIDEO = 3;
            public static final int CORPUS_NEWS = 4;
            public static final int CORPUS_LOCAL = 5;
            public static final int CORPUS_SHOPPING = 6;
            public static final int CORPUS_BOOK = 7;
            public static final int CORPUS_BLOG = 8;
            public static final int CORPUS_MICROBLOG = 9;
            public static final int CORPUS_PROFILE = 10;
        }

        /**
         * Marks the cached serialized size as not yet computed.
         */
        public UITypeConfig() {
            cachedSize = -1;
        }

        /**
         * Fields 1, 2 and 3 are written with no null check, so name, typeId and description must
         * be set before calling this or computeSerializedSize; a null typeId throws
         * NullPointerException when unboxed. All other fields are written only when set, in
         * ascending field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeString(1, this.name);
            output.writeInt32(2, this.typeId);
            output.writeString(3, this.description);
            if (this.legacyImpressionName != null) {
                output.writeString(5, this.legacyImpressionName);
            }
            if (this.screenShot != null) {
                output.writeString(7, this.screenShot);
            }
            if (this.dateIntroduced != null) {
                output.writeMessage(8, this.dateIntroduced);
            }
            if (this.dateDeprecated != null) {
                output.writeMessage(9, this.dateDeprecated);
            }
            // Each non-null ExperimentInfo is written as its own length-delimited field-10 record,
            // with its size taken from its own computeSerializedSize.
            if (this.experimentInfo != null && this.experimentInfo.length > 0) {
                for (int i = 0; i < this.experimentInfo.length; i++) {
                    ExperimentInfo element = this.experimentInfo[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (this.shouldDoOneboxLogging != null) {
                output.writeBool(11, this.shouldDoOneboxLogging);
            }
            // Every value gets its own field-12 tag, the unpacked form, including zeros and
            // negative numbers.
            if (this.sessionEventProperty != null
                    && this.sessionEventProperty.length > 0) {
                for (int i = 0; i < this.sessionEventProperty.length; i++) {
                    output.writeInt32(12, this.sessionEventProperty[i]);
                }
            }
            if (this.isPrimaryResultLink != null) {
                output.writeBool(13, this.isPrimaryResultLink);
            }
            if (this.shouldLogTargetUrl != null) {
                output.writeBool(16, this.shouldLogTargetUrl);
            }
            if (this.expFlagSuppressAdditionalLogging != null) {
                output.writeString(17, this.expFlagSuppressAdditionalLogging);
            }
            if (this.doNotTrackUrl != null) {
                output.writeBool(18, this.doNotTrackUrl);
            }
            if (this.sessionEventAction != null) {
                output.writeInt32(21, this.sessionEventAction);
            }

            if (this.namespace != null) {
                output.writeString(22, this.namespace);
            }
            if (this.personalElement != null) {
                output.writeBool(23, this.personalElement);
            }
            if (this.contact != null) {
                output.writeString(24, this.contact);
            }
            // Integer.MIN_VALUE is the unset marker, so a corpus of 0 is still written; only the
            // marker suppresses the field.
            if (this.corpus != Integer.MIN_VALUE) {
                output.writeInt32(25, this.corpus);
            }
            if (this.clickTrackType != Integer.MIN_VALUE) {
                output.writeInt32(26, this.clickTrackType);
            }
            // Null entries are skipped, matching the size calculation.
            if (this.interaction != null && this.interaction.length > 0) {
                for (int i = 0; i < this.interaction.length; i++) {
                    InteractionProto.Interaction element = this.interaction[i];
                    if (element != null) {
                        output.writeMessage(27, element);
                    }
                }
            }

            if (this.configFile != null) {
                output.writeString(30, this.configFile);
            }

            if (this.redirectForPlogs != null) {
                output.writeBool(33, this.redirectForPlogs);
            }

            if (this.dedupDescendants != null) {
                output.writeBool(34, this.dedupDescendants);
            }

            // Unpacked, one two-byte tag per value.
            if (this.socialSemanticPropertyId != null
                    && this.socialSemanticPropertyId.length > 0) {
                for (int i = 0; i < this.socialSemanticPropertyId.length; i++) {
                    output.writeInt32(36, this.socialSemanticPropertyId[i]);
                }
            }

            if (this.androidAdditionalFields != null) {
                output.writeMessage(37, this.androidAdditionalFields);
            }

            if (this.alternateName != null && this.alternateName.length > 0) {
                for (int i = 0; i < this.alternateName.length; i++) {
                    String element = this.alternateName[i];
                    if (element != null) {
                        output.writeString(38, element);
                    }
                }
            }

            if (this.kind != Integer.MIN_VALUE) {
                output.writeInt32(39, this.kind);
            }

            if (this.gsxSemanticPropertyId != null
                    && this.gsxSemanticPropertyId.length > 0) {
                for (int i = 0; i < this.gsxSemanticPropertyId.length; i++) {
                    output.writeInt32(41, this.gsxSemanticPropertyId[i]);
                }
            }

            if (this.otherScreenShots != null && this.otherScreenShots.length > 0) {
                for (int i = 0; i < this.otherScreenShots.length; i++) {
                    String element = this.otherScreenShots[i];
                    if (element != null) {
                        output.writeString(42, element);
                    }
                }
            }

            if (this.iosAdditionalFields != null) {
                output.writeMessage(45, this.iosAdditionalFields);
            }
            if (this.versionsDeprecated != null) {
                output.writeMessage(46, this.versionsDeprecated);
            }
            if (this.featureProperties != null) {
                output.writeMessage(47, this.featureProperties);
            }
            if (this.geoFeatureProperties != null) {
                output.writeMessage(48, this.geoFeatureProperties);
            }
            if (this.gsxFeatureProperties != null) {
                output.writeMessage(49, this.gsxFeatureProperties);
            }
            if (this.socialFeatureProperties != null) {
                output.writeMessage(50, this.socialFeatureProperties);
            }
            if (this.youtubeFeatureProperties != null) {
                output.writeMessage(51, this.youtubeFeatureProperties);
            }
            if (this.bigtopFeatureProperties != null) {
                output.writeMessage(52, this.bigtopFeatureProperties);
            }
            if (this.tags != null) {
                output.writeMessage(53, this.tags);
            }
            if (this.assistantFeatureProperties != null) {
                output.writeMessage(54, this.assistantFeatureProperties);
            }

            // Retained fields from the base class are appended after all known fields.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field; name, typeId and description are always counted, so the
         * same non-null precondition holds here.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.typeId);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            if (this.legacyImpressionName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.legacyImpressionName);
            }
            if (this.screenShot != null) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.screenShot);
            }
            if (this.dateIntroduced != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.dateIntroduced);
            }
            if (this.dateDeprecated != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.dateDeprecated);
            }
            if (this.experimentInfo != null && this.experimentInfo.length > 0) {
                for (int i = 0; i < this.experimentInfo.length; i++) {
                    ExperimentInfo element = this.experimentInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (this.shouldDoOneboxLogging != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, this.shouldDoOneboxLogging);
            }

            if (this.sessionEventProperty != null && this.sessionEventProperty.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.sessionEventProperty.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.sessionEventProperty[i]);
                }
                size += dataSize;
                // Tag 96 = field 12 times 8 with wire type 0, a single byte. Example: values 1 and
                // 300 take 1 and 2 varint bytes, plus 2 tag bytes, for 5; a negative int32 takes
                // 10 data bytes.
                size += 1 * this.sessionEventProperty.length;
            }

            if (this.isPrimaryResultLink != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.isPrimaryResultLink);
            }

            if (this.shouldLogTargetUrl != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.shouldLogTargetUrl);
            }

            if (this.expFlagSuppressAdditionalLogging != null) {
                size += CodedOutputByteBufferNano.computeStringSize(17,
                        this.expFlagSuppressAdditionalLogging);
            }

            if (this.doNotTrackUrl != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.doNotTrackUrl);
            }

            if (this.sessionEventAction != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.sessionEventAction);
            }

            if (this.namespace != null) {
                size += CodedOutputByteBufferNano.computeStringSize(22, this.namespace);
            }
            if (this.personalElement != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, this.personalElement);
            }
            if (this.contact != null) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.contact);
            }
            if (this.corpus != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, this.corpus);
            }
            if (this.clickTrackType != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, this.clickTrackType);
            }
            if (this.interaction != null && this.interaction.length > 0) {
                for (int i = 0; i < this.interaction.length; i++) {
                    InteractionProto.Interaction element = this.interaction[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(27, element);
                    }
                }
            }

            if (this.configFile != null) {
                size += CodedOutputByteBufferNano.computeStringSize(30, this.configFile);
            }

            if (this.redirectForPlogs != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(33, this.redirectForPlogs);
            }

            if (this.dedupDescendants != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(34, this.dedupDescendants);
            }

            if (this.socialSemanticPropertyId != null
                    && this.socialSemanticPropertyId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.socialSemanticPropertyId.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.socialSemanticPropertyId[i]);
                }
                size += dataSize;
                // Tag 36*8 = 288 is at least 128, so its varint needs two bytes, hence 2 tag bytes
                // per value.
                size += 2 * this.socialSemanticPropertyId.length;
            }

            if (this.androidAdditionalFields != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(37,
                        this.androidAdditionalFields);
            }

            if (this.alternateName != null && this.alternateName.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.alternateName.length; i++) {
                    String element = this.alternateName[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tag 38*8+2 = 306 needs two varint bytes; only non-null entries are counted
                // because only they are written.
                size += 2 * dataCount;
            }

            if (this.kind != Integer.MIN_VALUE) {
                size += CodedOutputByteBufferNano.computeInt32Size(39, this.kind);
            }

            if (this.gsxSemanticPropertyId != null
                    && this.gsxSemanticPropertyId.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.gsxSemanticPropertyId.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.gsxSemanticPropertyId[i]);
                }
                size += dataSize;
                // Tag 41*8 = 328 needs two varint bytes per value.
                size += 2 * this.gsxSemanticPropertyId.length;
            }
            if (this.otherScreenShots != null && this.otherScreenShots.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.otherScreenShots.length; i++) {
                    String element = this.otherScreenShots[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tag 42*8+2 = 338 needs two bytes, counted only for non-null entries.
                size += 2 * dataCount;
            }

            if (this.iosAdditionalFields != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(45,
                        this.iosAdditionalFields);
            }
            if (this.versionsDeprecated != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(46,
                        this.versionsDeprecated);
            }
            if (this.featureProperties != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(47,
                        this.featureProperties);
            }
            if (this.geoFeatureProperties != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(48,
                        this.geoFeatureProperties);
            }
            if (this.gsxFeatureProperties != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(49,
                        this.gsxFeatureProperties);
            }
            if (this.socialFeatureProperties != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(50,
                        this.socialFeatureProperties);
            }
            if (this.youtubeFeatureProperties != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(51,
                        this.youtubeFeatureProperties);
            }

            if (this.bigtopFeatureProperties != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(52,
                        this.bigtopFeatureProperties);
            }
            if (this.tags != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(53, this.tags);
            }
            if (this.assistantFeatureProperties != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(54,
                        this.assistantFeatureProperties);
            }

            // This total is what a parent uses as the length prefix when this message is nested,
            // so it must equal the bytes writeTo produces.
            return size;
        }

        /**
         * Dispatches on the full tag value; tags at or above 128, such as 128 for field 16, span
         * two bytes on the wire but readTag returns them as one int. Scalars overwrite, repeated
         * fields append, nested messages merge.
         */
        @Override
        public UITypeConfig mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = field 1, length-delimited, so this is name.
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    // 16 = field 2 with wire type 0, so typeId is a varint.
                    case 16: {
                        this.typeId = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.description = input.readString();
                        break;
                    }
                    case 42: {
                        this.legacyImpressionName = input.readString();
                        break;
                    }
                    case 58: {
                        this.screenShot = input.readString();
                        break;
                    }
                    // 66 = field 8, length-delimited; the existing Date is reused so a repeated
                    // occurrence merges into it instead of replacing it.
                    case 66: {
                        if (this.dateIntroduced == null) {
                            this.dateIntroduced = new Util.Date();
                        }
                        input.readMessage(this.dateIntroduced);
                        break;
                    }
                    // 74 = field 9, merged in place the same way.
                    case 74: {
                        if (this.dateDeprecated == null) {
                            this.dateDeprecated = new Util.Date();
                        }
                        input.readMessage(this.dateDeprecated);
                        break;
                    }
                    // 82 = field 10, length-delimited; each entry in the run gets a new
                    // ExperimentInfo filled by readMessage, appended after the existing ones.
                    case 82: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = this.experimentInfo == null ? 0 : this.experimentInfo.length;
                        ExperimentInfo[] newArray = new ExperimentInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.experimentInfo, 0, newArray, 0, i);
                        }
                        // Reads all but the last message and consumes the tag between them; the
                        // last one is read below so the outer loop sees the next tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ExperimentInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ExperimentInfo();
                        input.readMessage(newArray[i]);
                        this.experimentInfo = newArray;
                        break;
                    }
                    case 88: {
                        this.shouldDoOneboxLogging = input.readBool();
                        break;
                    }
                    // 96 = field 12 unpacked; a run of consecutive tags is appended in one step.
                    case 96: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 96);
                        int i = this.sessionEventProperty == null ? 0 : this.sessionEventProperty.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sessionEventProperty, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.sessionEventProperty = newArray;
                        break;
                    }
                    // 98 = field 12 with wire type 2, the packed form: one length prefix followed
                    // by bare varints. The length is pushed as a limit so reads stop at the
                    // block's end.
                    case 98: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts values. Example: a 3-byte block holding 1 and 300
                        // stops after two reads, giving arrayLength 2; an empty block gives 0 and
                        // the array is copied unchanged.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Rewinds to the block start so the second pass decodes the same values
                        // into the new array.
                        input.rewindToPosition(startPos);
                        int i = this.sessionEventProperty == null ? 0 : this.sessionEventProperty.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sessionEventProperty, 0, newArray, 0, i);
                        }
                        // No readTag here because packed values have no tags between them.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.sessionEventProperty = newArray;
                        // Restores the enclosing limit so parsing continues past the packed block
                        // with the rest of the message.
                        input.popLimit(limit);
                        break;
                    }
                    case 104: {
                        this.isPrimaryResultLink = input.readBool();
                        break;
                    }
                    // 128 = field 16 with wire type 0.
                    case 128: {
                        this.shouldLogTargetUrl = input.readBool();
                        break;
                    }
                    // 138 = field 17, length-delimited.
                    case 138: {
                        this.expFlagSuppressAdditionalLogging = input.readString();
                        break;
                    }
                    // 144 = field 18 with wire type 0.
                    case 144: {
                        this.doNotTrackUrl = input.readBool();
                        break;
                    }
                    // 168 = field 21 varint, boxed into Integer.
                    case 168: {
                        this.sessionEventAction = input.readInt32();
                        break;
                    }
                    // 178 = field 22, length-delimited.
                    case 178: {
                        this.namespace = input.readString();
                        break;
                    }
                    // 184 = field 23, a boolean varint.
                    case 184: {
                        this.personalElement = input.readBool();
                        break;
                    }
                    // 194 = field 24, length-delimited.
                    case 194: {
                        this.contact = input.readString();
                        break;
                    }
                    // 200 = field 25 varint. Only 0 to 10 are stored; any other value is consumed
                    // and ignored, so if corpus was never set it stays Integer.MIN_VALUE and will
                    // not be written back.
                    case 200: {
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
                                this.corpus = value;
                                break;
                        }
                        break;
                    }
                    // 208 = field 26 varint; only 0, 1 and 2 are stored, other values are dropped.
                    case 208: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.clickTrackType = value;
                                break;
                        }
                        break;
                    }
                    // 218 = field 27, length-delimited; each Interaction in the run is a new
                    // instance appended after existing ones.
                    case 218: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                        int i = this.interaction == null ? 0 : this.interaction.length;
                        InteractionProto.Interaction[] newArray = new InteractionProto.Interaction[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.interaction, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new InteractionProto.Interaction();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new InteractionProto.Interaction();
                        input.readMessage(newArray[i]);
                        this.interaction = newArray;
                        break;
                    }
                    // 242 = field 30, length-delimited.
                    case 242: {
                        this.configFile = input.readString();
                        break;
                    }
                    // 264 = field 33 varint.
                    case 264: {
                        this.redirectForPlogs = input.readBool();
                        break;
                    }
                    // 272 = field 34 varint.
                    case 272: {
                        this.dedupDescendants = input.readBool();
                        break;
                    }
                    // 288 = field 36 unpacked; the consecutive run is appended in one array
                    // growth.
                    case 288: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 288);
                        int i = this.socialSemanticPropertyId == null ? 0 : this.socialSemanticPropertyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.socialSemanticPropertyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.socialSemanticPropertyId = newArray;
                        break;
                    }
                    // 290 = field 36 packed: counts values up to the pushed limit, rewinds,
                    // allocates once, reads them again and restores the outer limit.
                    case 290: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.socialSemanticPropertyId == null ? 0 : this.socialSemanticPropertyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.socialSemanticPropertyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.socialSemanticPropertyId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // 298 = field 37, length-delimited; created on first sight and merged into
                    // after that.
                    case 298: {
                        if (this.androidAdditionalFields == null) {
                            this.androidAdditionalFields = new AndroidAdditionalFields();
                        }
                        input.readMessage(this.androidAdditionalFields);
                        break;
                    }
                    // 306 = field 38; consecutive strings are appended after existing ones.
                    case 306: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 306);
                        int i = this.alternateName == null ? 0 : this.alternateName.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.alternateName, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.alternateName = newArray;
                        break;
                    }
                    // 312 = field 39 varint; only 0, 1 and 2 are stored in kind, other values are
                    // discarded.
                    case 312: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.kind = value;
                                break;
                        }
                        break;
                    }
                    // 328 = field 41 unpacked, appended the same way as field 36.
                    case 328: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 328);
                        int i = this.gsxSemanticPropertyId == null ? 0 : this.gsxSemanticPropertyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gsxSemanticPropertyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.gsxSemanticPropertyId = newArray;
                        break;
                    }
                    // 330 = field 41 packed; two passes over the block, then the outer limit is
                    // restored.
                    case 330: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.gsxSemanticPropertyId == null ? 0 : this.gsxSemanticPropertyId.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.gsxSemanticPropertyId, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.gsxSemanticPropertyId = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // 338 = field 42; consecutive strings are appended.
                    case 338: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 338);
                        int i = this.otherScreenShots == null ? 0 : this.otherScreenShots.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.otherScreenShots, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        this.otherScreenShots = newArray;
                        break;
                    }

                    // 362 = field 45, length-delimited; merged into any existing instance.
                    case 362: {
                        if (this.iosAdditionalFields == null) {
                            this.iosAdditionalFields = new IosAdditionalFields();
                        }
                        input.readMessage(this.iosAdditionalFields);
                        break;
                    }

                    // 370 = field 46; the following cases step by 8 for fields 47 through 54 (378
                    // up to 434), each creating its message on first sight and merging into it
                    // afterwards.
                    case 370:
                        if (this.versionsDeprecated == null) {
                            this.versionsDeprecated = new ProductVersions();
                        }
                        input.readMessage(this.versionsDeprecated);
                        break;
                    case 378:
                        if (this.featureProperties == null) {
                            this.featureProperties = new FeaturePropertiesProto.FeatureProperties();
                        }
                        input.readMessage(this.featureProperties);
                        break;
                    case 386:
                        if (this.geoFeatureProperties == null) {
                            this.geoFeatureProperties = new GeoFeaturePropertiesProto.FeatureProperties();
                        }
                        input.readMessage(this.geoFeatureProperties);
                        break;
                    case 394:
                        if (this.gsxFeatureProperties == null) {
                            this.gsxFeatureProperties = new GsxFeaturePropertiesProto.FeatureProperties();
                        }
                        input.readMessage(this.gsxFeatureProperties);
                        break;
                    case 402:
                        if (this.socialFeatureProperties == null) {
                            this.socialFeatureProperties = new SocialFeaturePropertiesProto.FeatureProperties();
                        }
                        input.readMessage(this.socialFeatureProperties);
                        break;
                    case 410:
                        if (this.youtubeFeatureProperties == null) {
                            this.youtubeFeatureProperties = new YoutubeFeaturePropertiesProto.FeatureProperties();
                        }
                        input.readMessage(this.youtubeFeatureProperties);
                        break;
                    case 418:
                        if (this.bigtopFeatureProperties == null) {
                            this.bigtopFeatureProperties = new BigtopFeaturePropertiesProto.FeatureProperties();
                        }
                        input.readMessage(this.bigtopFeatureProperties);
                        break;
                    case 426:
                        if (this.tags == null) {
                            this.tags = new ConfigTagsProto.ConfigTags();
                        }
                        input.readMessage(this.tags);
                        break;
                    case 434:
                        if (this.assistantFeatureProperties == null) {
                            this.assistantFeatureProperties = new AssistantFeaturePropertiesProto.FeatureProperties();
                        }
                        input.readMessage(this.assistantFeatureProperties);
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh UITypeConfig; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static UITypeConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UITypeConfig(), data);
        }

        /**
         * Parses from an existing input buffer into a fresh instance, reading until the end or the
         * current limit.
         */
        public static UITypeConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UITypeConfig().mergeFrom(input);
        }
    }

    /**
     * Message with one string, field 1, and a repeated int32, field 2; it appears as repeated
     * field 10 of UITypeConfig.
     */
    public final static class ExperimentInfo extends
            ExtendableMessageNano<ExperimentInfo> {

        /**
         * Shared zero-length array; UITypeConfig uses it as the default for its experimentInfo
         * field.
         */
        private static volatile ExperimentInfo[] _emptyArray;
        /**
         * Creates the shared empty array once under the library lock and returns it afterwards.
         */
        public static ExperimentInfo[] emptyArray() {
            // Effectively an immutable empty array which does not cause extra allocation,
            // but is also thread-safe and can be trivially passed around.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExperimentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1; writeTo and computeSerializedSize use it without a null check, so it must be
         * set before serializing.
         */
        public String approverLink  = null;

        /**
         * Field 2; written unpacked but parsed from both unpacked and packed encodings.
         */
        public int[] experimentIds  = WireFormatNano.EMPTY_INT_ARRAY;

        /**
         * Marks the cached serialized size as not yet computed.
         */
        public ExperimentInfo() {
            cachedSize = -1;
        }

        /**
         * Writes approverLink unconditionally, then one field-2 record per id, then any fields
         * retained by the base class.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeString(1, this.approverLink);
            if (this.experimentIds != null && this.experimentIds.length > 0) {
                for (int i = 0; i < this.experimentIds.length; i++) {
                    output.writeInt32(2, this.experimentIds[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Tag 16 = field 2 with wire type 0, one byte, so each id costs one tag byte plus its
         * varint size; for example ids 5 and 200 give 1+2 data bytes plus 2 tag bytes, 5 in all,
         * on top of the string field.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.approverLink);
            if (this.experimentIds != null && this.experimentIds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.experimentIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(this.experimentIds[i]);
                }
                size += dataSize;
                size += 1 * this.experimentIds.length;
            }
            return size;
        }

        /**
         * Tag 10 is approverLink; tag 16 is an unpacked id and 18 the packed form, and both append
         * to experimentIds in arrival order.
         */
        @Override
        public ExperimentInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.approverLink = input.readString();
                        break;
                    }
                    // Grows the array once for the whole run of consecutive id tags, consuming the
                    // tag between values except after the last.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.experimentIds == null ? 0 : this.experimentIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.experimentIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.experimentIds = newArray;
                        break;
                    }
                    // Packed ids: counts values within the pushed limit, rewinds, reads them into
                    // the grown array and restores the outer limit.
                    case 18: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = this.experimentIds == null ? 0 : this.experimentIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.experimentIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        this.experimentIds = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance.
         */
        public static ExperimentInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExperimentInfo(), data);
        }

        /**
         * Parses from an existing input buffer into a fresh instance.
         */
        public static ExperimentInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExperimentInfo().mergeFrom(input);
        }
    }
}
