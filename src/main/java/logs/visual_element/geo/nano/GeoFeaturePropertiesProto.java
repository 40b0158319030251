/*
 * Defines protocol buffer messages built on three int-coded value sets: Presentation, Content and
 * Functionality. FeatureProperties holds one value from each set plus a repeated list of Content
 * values. Each of the three config messages pairs an id with a parent id drawn from a single set.
 * Unset single fields hold Integer.MIN_VALUE and are skipped by computeSerializedSize and writeTo,
 * which the base class uses as a pair. mergeFrom loops over tags until the input ends and keeps
 * only numbers inside the matching value set. The repeated list is accepted either as separately
 * tagged values or as one packed block, and each read appends to what is already held.
 */
package logs.visual_element.geo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface GeoFeaturePropertiesProto {

    /**
     * Holds up to one value from each of three value sets plus any number of Content values in
     * otherContent; fields are written in field-number order, so otherContent (field 4) follows
     * functionality (field 3) even though it is declared before it.
     */
    public static final class FeatureProperties extends
            ExtendableMessageNano<FeatureProperties> {

        private static volatile FeatureProperties[] _emptyArray;
        /**
         * Returns one shared zero-length array, built on first call under the library lock; the
         * volatile field makes the published array visible to other threads.
         */
        public static FeatureProperties[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new FeatureProperties[0];
              }
            }
          }
          return _emptyArray;
        }

        // optional Presentation presentation = 1;
        public int presentation;

        // optional Content content = 2;
        public int content;

        // repeated Content other_content = 4;
        public int[] otherContent;

        // optional Functionality functionality = 3;
        public int functionality;

        public FeatureProperties() {
          this.presentation = Integer.MIN_VALUE;
          this.content = Integer.MIN_VALUE;
          // Starts as the library's shared empty int array rather than null; mergeFrom never
          // writes into the array it holds and instead assigns a new one when adding values.
          this.otherContent = WireFormatNano.EMPTY_INT_ARRAY;
          this.functionality = Integer.MIN_VALUE;
          // -1 marks the serialized size as not yet computed.
          this.cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
          // Each single field is skipped only when it holds the MIN_VALUE marker; 0, the UNDEFINED
          // value of every set, is still written.
          if (this.presentation != Integer.MIN_VALUE) {
            output.writeInt32(1, this.presentation);
          }
          if (this.content != Integer.MIN_VALUE) {
            output.writeInt32(2, this.content);
          }
          if (this.functionality != Integer.MIN_VALUE) {
            output.writeInt32(3, this.functionality);
          }
          // Each list element goes out as its own tag-4 varint rather than as one packed block; a
          // null or empty list writes nothing.
          if (this.otherContent != null && this.otherContent.length > 0) {
            for (int i = 0; i < this.otherContent.length; i++) {
              output.writeInt32(4, this.otherContent[i]);
            }
          }
          // Extension and unknown fields are appended after all known fields.
          super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.presentation != Integer.MIN_VALUE) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.presentation);
          }
          if (this.content != Integer.MIN_VALUE) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.content);
          }
          if (this.functionality != Integer.MIN_VALUE) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.functionality);
          }
          // Sizes the unpacked form that writeTo produces: the value bytes plus one tag byte per
          // element.
          if (this.otherContent != null && this.otherContent.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.otherContent.length; i++) {
              dataSize += CodedOutputByteBufferNano
                  .computeInt32SizeNoTag(this.otherContent[i]);
            }
            size += dataSize;
            // Tag 32 fits in a single varint byte, hence 1 per element; for otherContent {1, 5}
            // this gives 2 value bytes plus 2 tag bytes, 4 in all.
            size += 1 * this.otherContent.length;
          }
          return size;
        }

        @Override
        public FeatureProperties mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
          while (true) {
            // Tags 8, 16 and 24 are fields 1 to 3 as varints; field 4 appears as 32 when sent
            // value by value and as 34 when packed.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              case 8: {
                int value = input.readInt32();
                // Presentation keeps only 0 to 3; any other number is consumed and dropped,
                // leaving the field unchanged.
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                    this.presentation = value;
                    break;
                }
                break;
              }
              case 16: {
                int value = input.readInt32();
                // Content keeps 0 to 5, the same range later checked for every otherContent
                // element.
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                    this.content = value;
                    break;
                }
                break;
              }
              case 24: {
                int value = input.readInt32();
                // Functionality keeps only 0 and 1.
                switch (value) {
                  case 0:
                  case 1:
                    this.functionality = value;
                    break;
                }
                break;
              }
              case 32: {
                // The library counts how many tag-32 entries follow in a row, then rewinds so they
                // can be read here; the count sizes the scratch array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                int[] values = new int[arrayLength];
                int i = 0;
                int valuesSize = 0;
                for ( ; i < arrayLength; i++) {
                  // The first entry's tag was already consumed by the outer switch, so only later
                  // entries need readTag to step past their own tag.
                  if (i != 0) {
                    input.readTag();
                  }
                  int value = input.readInt32();
                  // Out-of-range values are skipped, so valuesSize can end below arrayLength and
                  // leave the tail of values unused.
                  switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                      values[valuesSize++] = value;
                      break;
                  }
                }
                // New values are appended after any already held, and a null list counts as empty;
                // existing [1] with incoming 2, 9, 3 gives arrayLength 3, valuesSize 2 and a
                // result of [1, 2, 3].
                if (valuesSize != 0) {
                  int offset = this.otherContent == null ? 0 : this.otherContent.length;
                  // When nothing is held yet and every value was valid, the scratch array is
                  // already the exact result and is adopted without copying.
                  if (offset == 0 && valuesSize == values.length) {
                    this.otherContent = values;
                    break;
                  }
                  int[] newArray = new int[offset + valuesSize];
                  if (offset != 0) {
                    System.arraycopy(this.otherContent, 0, newArray, 0, offset);
                  }
                  // Copies only the valid prefix of values, so rejected entries never reach
                  // otherContent.
                  System.arraycopy(values, 0, newArray, offset, valuesSize);
                  this.otherContent = newArray;
                }
                break;
              }
              case 34: {
                // Packed form of field 4: a byte length followed by untagged varints; pushing the
                // limit confines every read below to that block.
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                int valuesSize = 0;
                int startPos = input.getPosition();
                // First pass only counts valid values so the new array can be sized exactly; a
                // block holding 1, 7, 4 counts 2.
                while (input.getBytesUntilLimit() > 0) {
                  int rawValue = input.readInt32();
                  switch (rawValue) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                      valuesSize++;
                      break;
                  }
                }
                // If no value was valid, the first pass has already consumed the whole block and
                // nothing needs rewinding before the limit is popped.
                if (valuesSize != 0) {
                  // Second pass rereads the same bytes from the block start and places valid
                  // values after the existing ones, so a list [2] plus a block 1, 7, 4 becomes [2,
                  // 1, 4].
                  input.rewindToPosition(startPos);
                  int offset = this.otherContent == null ? 0 : this.otherContent.length;
                  int[] newArray = new int[offset + valuesSize];
                  if (offset != 0) {
                    System.arraycopy(this.otherContent, 0, newArray, 0, offset);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    int value = input.readInt32();
                    switch (value) {
                      case 0:
                      case 1:
                      case 2:
                      case 3:
                      case 4:
                      case 5:
                        newArray[offset++] = value;
                        break;
                      default:
                        break;
                    }
                  }
                  this.otherContent = newArray;
                }
                // Restores the enclosing limit so parsing continues after the block.
                input.popLimit(limit);
                break;
              }
              default: {
                // Unrecognised tags are stored for re-emission; a false result ends parsing early
                // with the fields read so far.
                if (!storeUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
            }
          }
        }

        public static FeatureProperties parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
          // Throws InvalidProtocolBufferNanoException when the bytes are malformed.
          return MessageNano.mergeFrom(new FeatureProperties(), data);
        }

        public static FeatureProperties parseFrom(CodedInputByteBufferNano input)
            throws IOException {
          // Consumes input until a zero tag, so the caller must bound the stream to this message.
          return new FeatureProperties().mergeFrom(input);
        }
    }

    /**
     * Pairs a Presentation id with a parent Presentation, both optional; parsing accepts only 0 to
     * 3 for either field.
     */
    public static final class PresentationConfig extends
            ExtendableMessageNano<PresentationConfig> {

        private static volatile PresentationConfig[] _emptyArray;
        /**
         * Same lazily built shared empty array as the other messages, guarded by the library-wide
         * lock.
         */
        public static PresentationConfig[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new PresentationConfig[0];
              }
            }
          }
          return _emptyArray;
        }

        // optional Presentation id = 1;
        public int id;

        // optional Presentation parent_id = 2;
        public int parentId;

        public PresentationConfig() {
          // Both fields start at the MIN_VALUE marker, so an untouched instance serializes to no
          // bytes of its own.
          this.id = Integer.MIN_VALUE;
          this.parentId = Integer.MIN_VALUE;
          this.cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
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
            // Mirrors the conditions in writeTo; a value from 0 to 3 costs one tag byte and one
            // value byte.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.parentId);
          }
          return size;
        }

        @Override
        public PresentationConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              case 8: {
                int value = input.readInt32();
                // An out-of-range id is dropped rather than clamped or kept as an unknown field.
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                    this.id = value;
                    break;
                }
                break;
              }
              case 16: {
                int value = input.readInt32();
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                    this.parentId = value;
                    break;
                }
                break;
              }
              default: {
                if (!storeUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
            }
          }
        }

        public static PresentationConfig parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new PresentationConfig(), data);
        }

        public static PresentationConfig parseFrom(CodedInputByteBufferNano input)
            throws IOException {
          return new PresentationConfig().mergeFrom(input);
        }
    }

    /**
     * Pairs a Functionality id with a parent Functionality; parsing keeps only 0 and 1, matching
     * the two Functionality constants.
     */
    public static final class FunctionalityConfig extends
            ExtendableMessageNano<FunctionalityConfig> {

        private static volatile FunctionalityConfig[] _emptyArray;
        public static FunctionalityConfig[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new FunctionalityConfig[0];
              }
            }
          }
          return _emptyArray;
        }

        // optional Functionality id = 1;
        public int id;

        // optional Functionality parent_id = 2;
        public int parentId;

        public FunctionalityConfig() {
          this.id = Integer.MIN_VALUE;
          this.parentId = Integer.MIN_VALUE;
          this.cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
          // Unset fields are skipped, so a message holding only parentId writes just field 2.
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
        public FunctionalityConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              case 8: {
                int value = input.readInt32();
                switch (value) {
                  case 0:
                  case 1:
                    this.id = value;
                    break;
                }
                break;
              }
              case 16: {
                int value = input.readInt32();
                // Any parent number other than 0 or 1 is read and discarded.
                switch (value) {
                  case 0:
                  case 1:
                    this.parentId = value;
                    break;
                }
                break;
              }
              default: {
                if (!storeUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
            }
          }
        }

        public static FunctionalityConfig parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new FunctionalityConfig(), data);
        }

        public static FunctionalityConfig parseFrom(CodedInputByteBufferNano input)
            throws IOException {
          return new FunctionalityConfig().mergeFrom(input);
        }
    }

    /**
     * Pairs a Content id with a parent Content; parsing keeps 0 to 5 for both fields, the same
     * range used by FeatureProperties.
     */
    public static final class ContentConfig extends
            ExtendableMessageNano<ContentConfig> {

        private static volatile ContentConfig[] _emptyArray;
        public static ContentConfig[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new ContentConfig[0];
              }
            }
          }
          return _emptyArray;
        }

        // optional Content id = 1;
        public int id;

        // optional Content parent_id = 2;
        public int parentId;

        public ContentConfig() {
          this.id = Integer.MIN_VALUE;
          this.parentId = Integer.MIN_VALUE;
          this.cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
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
          // Base size covers stored extension and unknown fields; each set field in range adds 2
          // bytes.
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
        public ContentConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              case 8: {
                int value = input.readInt32();
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                    this.id = value;
                    break;
                }
                break;
              }
              case 16: {
                int value = input.readInt32();
                // Numbers outside 0 to 5 leave parentId at its previous value.
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                    this.parentId = value;
                    break;
                }
                break;
              }
              default: {
                if (!storeUnknownField(input, tag)) {
                  return this;
                }
                break;
              }
            }
          }
        }

        public static ContentConfig parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new ContentConfig(), data);
        }

        public static ContentConfig parseFrom(CodedInputByteBufferNano input)
            throws IOException {
          return new ContentConfig().mergeFrom(input);
        }
    }

    /**
     * Numbers used by Presentation-typed fields; the parsers accept exactly these four, so a new
     * value here also needs a new case in each matching switch.
     */
    public interface Presentation {
        public static final int PRESENTATION_UNDEFINED = 0;
        public static final int ODELAY = 1;
        public static final int ON_MAP = 2;
        public static final int IN_GMM_PLACE_SHEET = 3;
    }

    /**
     * Numbers used by Functionality-typed fields; the parsers accept only these two.
     */
    public interface Functionality {
        public static final int FUNCTIONALITY_UNDEFINED = 0;
        public static final int CATCH_ALL = 1;
    }

    /**
     * Numbers used by Content-typed fields, including every otherContent element; each matching
     * parser switch lists exactly these six.
     */
    public interface Content {
        public static final int CONTENT_UNDEFINED = 0;
        public static final int PLACE = 1;
        public static final int ODELAY_PAGE = 2;
        public static final int ODELAY_PAGE_STRONG = 3;
        public static final int ODELAY_PAGE_WEAK = 4;
        public static final int IMAGE = 5;
    }
}
