/*
 * Defines two nano protobuf messages, UIState and GWSRequestContext. Each writes its fields with
 * CodedOutputByteBufferNano and rebuilds itself from tagged input in mergeFrom. GWSRequestContext
 * holds a UIState as field 7 and an Eventid.ClientEventIdMessage as field 8, and its writing,
 * sizing and reading all hand off to those nested messages. Unset scalars are marked with
 * Integer.MIN_VALUE or null and are left out of the output. Enum-like fields keep only their
 * listed values while parsing and drop the rest. Tags that match no known field go to the
 * superclass's unknown-field storage.
 */
package com.google.common.logging.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface RequestContext {

  public static final class UIState extends ExtendableMessageNano<UIState> {
    /**
     * A shared zero-length array is created on first use by emptyArray. It is volatile so that the
     * check outside the lock sees an array published by another thread.
     */
    private static volatile UIState[] _emptyArray;
    /**
     * Holds one of the ToggleState values, or Integer.MIN_VALUE to mean unset, in which case
     * writeTo leaves field 1 out.
     */
    public int toggle;

    /**
     * These are the values toggle may take; mergeFrom keeps 0, 1 and 2 and discards any other
     * number.
     */
    public interface ToggleState {
      public static final int TOGGLE_OFF = 2;
      public static final int TOGGLE_ON = 1;
      public static final int TOGGLE_UNDEFINED = 0;
    }

    public static UIState[] emptyArray() {
      // The unlocked check avoids taking the lock once the array exists. The second check inside
      // the lock stops two threads that both saw null from each creating an array.
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UIState[0];
          }
        }
      }
      return _emptyArray;
    }

    public UIState() {
      // Integer.MIN_VALUE is the unset marker, distinct from TOGGLE_UNDEFINED (0), so a toggle set
      // to 0 is still written.
      this.toggle = Integer.MIN_VALUE;
      // -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 1 is written only when set; super.writeTo then appends whatever data the superclass
      // kept, including unknown fields saved by mergeFrom.
      if (this.toggle != Integer.MIN_VALUE) {
        output.writeInt32(1, this.toggle);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // This uses the same condition as writeTo, so the computed size counts exactly the bytes
      // that writeTo emits.
      if (this.toggle != Integer.MIN_VALUE) {
        return size + CodedOutputByteBufferNano.computeInt32Size(1, this.toggle);
      }
      return size;
    }

    public UIState mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // readTag returns 0 at the end of input, which ends the merge with the fields read so far.
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Any other tag goes to
        // storeUnknownField, and a false return from it stops parsing.
        if (tag != 8) {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
        } else {
          int value = input.readInt32();
          // A value outside 0–2 is discarded and toggle keeps its earlier value; for example,
          // reading 7 after an earlier 1 leaves toggle at 1.
          switch (value) {
            case 0:
            case 1:
            case 2:
              this.toggle = value;
              break;
            default:
              break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh message; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static UIState parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UIState(), data);
    }

    /**
     * Reads from the stream until readTag gives 0 or an unknown tag cannot be stored.
     */
    public static UIState parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new UIState().mergeFrom(input);
    }
  }

  public static final class GWSRequestContext extends ExtendableMessageNano<GWSRequestContext> {
    private static volatile GWSRequestContext[] _emptyArray;
    /**
     * Set by mergeFrom only for values 0–4; Integer.MIN_VALUE means unset.
     */
    public int cardinalDirection;
    /**
     * The boxed fields typeId, veIndex and interactionContext use null as unset, so any int value,
     * including Integer.MIN_VALUE, can be carried and written.
     */
    public Integer interactionContext;
    /**
     * Repeated field 5 starts as WireFormatNano.EMPTY_INT_ARRAY, not null, and mergeFrom appends
     * to it rather than replacing it.
     */
    public int[] otherUserActions;
    public Eventid.ClientEventIdMessage parentEventId;
    /**
     * mergeFrom accepts only values 0–36 here; Integer.MIN_VALUE means unset.
     */
    public int primaryUserAction;
    public Integer typeId;
    /**
     * Null means absent; mergeFrom creates the object on the first field 7 and merges later
     * occurrences into the same instance.
     */
    public UIState uiState;
    public Integer veIndex;

    public static GWSRequestContext[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GWSRequestContext[0];
          }
        }
      }
      return _emptyArray;
    }

    public GWSRequestContext() {
      this.primaryUserAction = Integer.MIN_VALUE;
      this.otherUserActions = WireFormatNano.EMPTY_INT_ARRAY;
      this.cardinalDirection = Integer.MIN_VALUE;
      this.typeId = null;
      this.veIndex = null;
      this.interactionContext = null;
      this.cachedSize = -1;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.primaryUserAction != Integer.MIN_VALUE) {
        output.writeInt32(1, this.primaryUserAction);
      }
      if (this.cardinalDirection != Integer.MIN_VALUE) {
        output.writeInt32(2, this.cardinalDirection);
      }
      if (this.typeId != null) {
        output.writeInt32(3, this.typeId);
      }
      if (this.veIndex != null) {
        output.writeInt32(4, this.veIndex);
      }
      // Each element is written as its own tagged field 5 (unpacked), although mergeFrom also
      // accepts the packed form under tag 42.
      if (this.otherUserActions != null && this.otherUserActions.length > 0) {
        for (int i = 0; i < this.otherUserActions.length; i++) {
          output.writeInt32(5, this.otherUserActions[i]);
        }
      }
      if (this.interactionContext != null) {
        output.writeInt32(6, this.interactionContext);
      }
      if (this.uiState != null) {
        output.writeMessage(7, this.uiState);
      }
      if (this.parentEventId != null) {
        output.writeMessage(8, this.parentEventId);
      }
      super.writeTo(output);
    }

    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.primaryUserAction != Integer.MIN_VALUE) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.primaryUserAction);
      }
      if (this.cardinalDirection != Integer.MIN_VALUE) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.cardinalDirection);
      }
      if (this.typeId != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.typeId);
      }
      if (this.veIndex != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.veIndex);
      }
      if (this.otherUserActions != null && this.otherUserActions.length > 0) {
        // Each element costs its varint length plus one tag byte, because tag 40 fits in one byte.
        // For example, elements {3, 300} give dataSize 1 + 2 = 3, plus 2 tag bytes, for 5 in
        // total.
        int dataSize = 0;
        for (int element : this.otherUserActions) {
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
        }
        size = (size + dataSize) + (this.otherUserActions.length * 1);
      }
      if (this.interactionContext != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.interactionContext);
      }
      if (this.uiState != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(7, this.uiState);
      }
      if (this.parentEventId != null) {
        // The last field returns directly, which gives the same result as adding to size and
        // falling through.
        return size + CodedOutputByteBufferNano.computeMessageSize(8, this.parentEventId);
      }
      return size;
    }

    public GWSRequestContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        int validCount;
        // A tag is the field number shifted left 3 bits plus the wire type. Tags 8, 16, 24, 32 and
        // 48 are varint fields 1–4 and 6. Tag 40 is field 5 unpacked and 42 is field 5 packed
        // (length-delimited). Tags 58 and 66 are the nested messages 7 and 8.
        switch (tag) {
            case 8:
                int primaryValue = input.readInt32();
                // Values outside 0–36 are dropped, and primaryUserAction keeps whatever it held
                // before.
                switch (primaryValue) {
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
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                        this.primaryUserAction = primaryValue;
                        break;
                    default:
                        break;
                }
                break;
            case 16:
                int directionValue = input.readInt32();
                // Only values 0–4 are kept; any other value leaves cardinalDirection unchanged.
                switch (directionValue) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        this.cardinalDirection = directionValue;
                        break;
                    default:
                        break;
                }
                break;
            case 24:
                // Unlike the enum fields, typeId has no range check, and a later occurrence
                // overwrites an earlier one; the same holds for veIndex and interactionContext.
                this.typeId = input.readInt32();
                break;
            case 32:
                this.veIndex = input.readInt32();
                break;
            case 40:
                // arrayLength is the number of consecutive tag-40 entries starting with the one
                // just read, so one pass can read them all into a single array.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                int[] validValues = new int[arrayLength];
                validCount = 0;
                int i = 0;
                while (i < arrayLength) {
                    // The first entry's tag was already taken by readTag at the top of the outer
                    // loop, so only the entries after it have their tag read here.
                    if (i != 0) {
                        input.readTag();
                    }
                    int elementValue = input.readInt32();
                    switch (elementValue) {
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
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                            // Only accepted values are stored, so validValues may end with unused
                            // slots. validCount counts how many are real. For example, entries
                            // 3, 99, 5 give validCount 2 with slots [3, 5, 0].
                            validValues[validCount++] = elementValue;
                            break;
                        default:
                            break;
                    }
                    i++;
                }
                if (validCount != 0) {
                    int existing;
                    if (this.otherUserActions == null) {
                        existing = 0;
                    } else {
                        existing = this.otherUserActions.length;
                    }
                    // When nothing was stored before and every entry was accepted, the scratch
                    // array is used as it is. Otherwise a right-sized array joins the old and new
                    // values and drops the unused slots; for example, existing [1] with slots [3,
                    // 5, 0] and validCount 2 gives [1, 3, 5].
                    if (existing == 0 && validCount == validValues.length) {
                        this.otherUserActions = validValues;
                    } else {
                        int[] newArray = new int[(existing + validCount)];
                        if (existing != 0) {
                            System.arraycopy(this.otherUserActions, 0, newArray, 0, existing);
                        }
                        System.arraycopy(validValues, 0, newArray, existing, validCount);
                        this.otherUserActions = newArray;
                    }
                } else {
                    // When no entry was accepted, parsing moves on to the next tag and
                    // otherUserActions is left as it was.
                    continue;
                }
                break;
            case 42:
                // Packed encoding: count the known values first, then rewind and copy them.
                int limit = input.pushLimit(input.readRawVarint32());
                // startPos marks the first packed value, so the second pass can reread the same
                // bytes after counting.
                int startPos = input.getPosition();
                int count = 0;
                while (input.getBytesUntilLimit() > 0) {
                    switch (input.readInt32()) {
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
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                            count++;
                            continue;
                        default:
                            break;
                    }
                }
                // If no packed value was accepted, the bytes are still consumed up to the limit
                // and otherUserActions is left unchanged.
                if (count != 0) {
                    input.rewindToPosition(startPos);
                    int existing;
                    if (this.otherUserActions == null) {
                        existing = 0;
                    } else {
                        existing = this.otherUserActions.length;
                    }
                    // The array is sized to the existing length plus the accepted count, so the
                    // second pass fills it exactly. For example, an existing length of 2 and
                    // packed values 4, 50, 6 give count 2 and an array of length 4.
                    int[] newArray = new int[(existing + count)];
                    if (existing != 0) {
                        System.arraycopy(this.otherUserActions, 0, newArray, 0, existing);
                    }
                    while (input.getBytesUntilLimit() > 0) {
                        int packedValue = input.readInt32();
                        switch (packedValue) {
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
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                                newArray[existing++] = packedValue;
                                break;
                            default:
                                break;
                        }
                    }
                    this.otherUserActions = newArray;
                }
                // This restores the outer limit saved by pushLimit; without it, every later read
                // would stop at the end of this field.
                input.popLimit(limit);
                break;
            case 48:
                this.interactionContext = input.readInt32();
                break;
            case 58:
                // The existing uiState is reused, so a repeated field 7 merges into it instead of
                // replacing it; readMessage reads the length prefix and parses within that length.
                if (this.uiState == null) {
                    this.uiState = new UIState();
                }
                input.readMessage(this.uiState);
                break;
            case 66:
                // As with uiState, a repeated field 8 merges into the existing parentEventId
                // rather than discarding what was already read.
                if (this.parentEventId == null) {
                    this.parentEventId = new Eventid.ClientEventIdMessage();
                }
                input.readMessage(this.parentEventId);
                break;
            default:
                // Unrecognized tags are kept by the superclass, and writeTo emits them again
                // through super.writeTo. A false return ends the merge.
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
                break;
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh message; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static GWSRequestContext parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GWSRequestContext(), data);
    }

    /**
     * Builds a new message from the stream, reading until end of input or until an unknown tag
     * cannot be stored.
     */
    public static GWSRequestContext parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new GWSRequestContext().mergeFrom(input);
    }
  }
}
