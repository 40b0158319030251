/*
 * Defines two small protocol buffer messages whose fields each hold one number from the Entity
 * value set, stored as a plain int where Integer.MIN_VALUE means unset. To serialize, callers fill
 * the public fields and then rely on the base class, which sizes the message through
 * computeSerializedSize and emits it through writeTo. Both of these skip unset fields and append
 * any stored extension or unknown fields last. To parse, parseFrom builds a fresh instance and
 * mergeFrom reads tagged varints until the input ends, keeping only numbers 0 through 5 and
 * silently dropping any others.
 */
package logs.visual_element.bigtop.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public interface BigtopFeaturePropertiesProto {

    /**
     * Message with one optional Entity field, number 1; a fresh instance contributes no bytes of
     * its own because entity starts unset.
     */
    public static final class FeatureProperties extends
            ExtendableMessageNano<FeatureProperties> {

        private static volatile FeatureProperties[] _emptyArray;
        /**
         * Returns one shared zero-length array, built on first call; the volatile field plus the
         * second check inside the library lock stop concurrent first callers from each publishing
         * their own array.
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

        // optional Entity entity = 1;
        public int entity;

        public FeatureProperties() {
          // Integer.MIN_VALUE lies outside every Entity value, so it marks the field as unset and
          // keeps writeTo and computeSerializedSize from emitting it until a caller assigns a
          // value.
          this.entity = Integer.MIN_VALUE;
          // -1 tells the base class the serialized size has not been computed yet.
          this.cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
          // Only the MIN_VALUE marker is left off the wire; any other int is written, including 0
          // (ENTITY_UNDEFINED) or a number the parser would reject.
          if (this.entity != Integer.MIN_VALUE) {
            output.writeInt32(1, this.entity);
          }
          // Extension and unknown fields kept from an earlier parse go out after the known field.
          super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.entity != Integer.MIN_VALUE) {
            // Must test the same condition as writeTo so the computed size matches the bytes
            // written; entity 3 adds one tag byte plus one value byte, 2 in all.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.entity);
          }
          return size;
        }

        @Override
        public FeatureProperties mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
          while (true) {
            // A tag is the field number shifted left by three plus the wire type, so 8 is field 1
            // as a varint; 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              case 8: {
                int value = input.readInt32();
                // Only the six Entity numbers are stored; any other number is read and discarded,
                // so entity keeps its previous value and nothing is saved as unknown.
                switch (value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                    this.entity = value;
                    break;
                }
                break;
              }
              default: {
                // Unrecognised tags are saved so that writeTo can emit them again; a false result
                // ends parsing and returns what has been read so far.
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
          // Throws InvalidProtocolBufferNanoException when the bytes do not form a well-formed
          // message.
          return MessageNano.mergeFrom(new FeatureProperties(), data);
        }

        public static FeatureProperties parseFrom(CodedInputByteBufferNano input)
            throws IOException {
          // Reads until a zero tag, so the stream must end where the message ends or be bounded by
          // a limit the caller has pushed.
          return new FeatureProperties().mergeFrom(input);
        }
    }

    /**
     * Pairs an Entity id with a parent Entity, both optional; field 1 arrives with tag 8 and field
     * 2 with tag 16.
     */
    public static final class EntityConfig extends
            ExtendableMessageNano<EntityConfig> {

        private static volatile EntityConfig[] _emptyArray;
        public static EntityConfig[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
            synchronized (
                InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                _emptyArray = new EntityConfig[0];
              }
            }
          }
          return _emptyArray;
        }

        // optional Entity id = 1;
        public int id;

        // optional Entity parent_id = 2;
        public int parentId;

        public EntityConfig() {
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
          // Each field is checked on its own, so a message may carry a parent without an id.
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
        public EntityConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                return this;
              case 8: {
                int value = input.readInt32();
                // As in FeatureProperties, numbers outside 0 to 5 are dropped and the field keeps
                // its prior value.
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

        public static EntityConfig parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new EntityConfig(), data);
        }

        public static EntityConfig parseFrom(CodedInputByteBufferNano input)
            throws IOException {
          return new EntityConfig().mergeFrom(input);
        }
    }

    /**
     * Numbers used by every Entity-typed field in this file; each mergeFrom switch accepts exactly
     * these six, so a new value here also needs a new case in those switches.
     */
    public interface Entity {
        public static final int ENTITY_UNDEFINED = 0;
        public static final int CONVERSATION = 1;
        public static final int REMINDER = 2;
        public static final int CLUSTER = 3;
        public static final int CONVERSATION_MESSAGE = 4;
        public static final int SECTION = 5;
    }
}
