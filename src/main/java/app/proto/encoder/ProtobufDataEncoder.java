package app.proto.encoder;

import java.util.Collections;

import builtin.BuiltinObjectEncoder;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/**
 * {@link ProtobufDataEncoder} implements the actual encoding step. A new encoder should be used for
 * each encoding step
 */
public final class ProtobufDataEncoder implements ObjectEncoderContext {

  /**
   * Not final because encodeNested swaps in a counting stream and restores this one afterwards.
   */
  public OutputStream out;

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

  public final ObjectEncoder<Object> fallbackEncoder;

  public final ValueEncoderContextImpl valueContext = new ValueEncoderContextImpl(this);

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * Tags 1 and 2 are the protobuf field numbers of a map entry's key and value.
   */
  public static final FieldDescriptor KEY_DESCRIPTOR =
      new FieldDescriptor(
          "key",
          Collections.unmodifiableMap(Collections.singletonMap(Protobuf.class, new ProtobufConfig(1))));

  public static final FieldDescriptor VALUE_DESCRIPTOR =
      new FieldDescriptor(
          "value",
          Collections.unmodifiableMap(Collections.singletonMap(Protobuf.class, new ProtobufConfig(2))));

  public static final BuiltinObjectEncoder MAP_ENTRY_ENCODER = new BuiltinObjectEncoder(1);

  public ProtobufDataEncoder(
      final ByteArrayOutputStream out,
      final Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      final Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder
  ) {
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Throws EncodingException when the descriptor has no Protobuf property. It never returns a
   * default tag.
   */
  public static int fieldNumber(final FieldDescriptor descriptor) {
    Protobuf protobuf = (Protobuf) descriptor.properties.get(Protobuf.class);

    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }

    return ((ProtobufConfig) protobuf).tag;
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
    return encodeValue(field, obj, true);
  }

  /**
   * The order of checks matters. Double and Float must come before Number, or they would be
   * written as truncated varints. The built-in types also win over registered encoders. For
   * example, a string in field 3 gets the tag (3 << 3) | 2 = 26.
   */
  public final ProtobufDataEncoder encodeValue(FieldDescriptor field, Object value, boolean ignoreDefault)
      throws IOException {
    if (value == null) {
      // skip null fields
      return this;
    }

    if (value instanceof CharSequence) {
      CharSequence string = (CharSequence) value;
      if (ignoreDefault && string.length() == 0) {
        // Empty string is the default value so we don't encode it unless required.
        return this;
      }

      // A string field has the wire-type of "length" (2).
      int fieldTag = (fieldNumber(field) << 3) | 2;
      writeVarInt32(fieldTag);

      byte[] bytes = string.toString().getBytes(UTF_8);
      writeVarInt32(bytes.length);
      out.write(bytes);

      return this;
    }

    // Elements are written with ignoreDefault false, so empty strings and zeros keep their place.
    // Each element repeats the field tag; nothing is packed.
    if (value instanceof Collection) {
      for (Object each : (Collection<?>) value) {
        encodeValue(field, each, false);
      }

      return this;
    }

    // Every entry becomes its own nested message, even when both key and value are empty.
    if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        encodeNested(MAP_ENTRY_ENCODER, field, entry, /* ignoreDefault= */ false);
      }
      return this;
    }

    if (value instanceof Double) {
      double doubleValue = (double) value;
      if (ignoreDefault && doubleValue == 0) {
        // Zero is the default value so we don't encode it unless required.
        return this;
      }

      // A double field has the wire-type of "64-bit" (1).
      int fieldTag = (fieldNumber(field) << 3) | 1;
      writeVarInt32(fieldTag);

      // A double always takes 8 little-endian bytes after the tag.
      out.write(ByteBuffer.allocate(Double.SIZE / Byte.SIZE).order(ByteOrder.LITTLE_ENDIAN).putDouble((Double) value).array());
      return this;
    }

    if (value instanceof Float) {
      float floatValue = (float) value;
      if (ignoreDefault && floatValue == 0) {
        // Zero is the default value so we don't encode it unless required.
        return this;
      }

      // A float field has the wire-type of "32-bit" (5).
      int fieldTag = (fieldNumber(field) << 3) | 5;
      writeVarInt32(fieldTag);

      out.write(ByteBuffer.allocate(Float.SIZE / Byte.SIZE).order(ByteOrder.LITTLE_ENDIAN).putFloat((Float) value).array());
      return this;
    }

    // A negative value is sign-extended to long. For example, -1 takes 10 varint bytes.
    if (value instanceof Number) {
      long longValue = ((Number) value).longValue();
      if (ignoreDefault && longValue == 0) {
        // Empty int64/uint64/etc is the default value so we don't encode it unless
        // required.
        return this;
      }

      Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
      if (protobuf == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }

      // An int32/int64/etc field has the wire-type of "variable-width" (0).
      int fieldTag = ((ProtobufConfig) protobuf).tag << 3;
      writeVarInt32(fieldTag);

      writeVarInt64(longValue);
      return this;
    }

    if (value instanceof Boolean) {
      boolean boolValue = (Boolean) value;
      encodeVarIntField(field, boolValue ? 1 : 0, /* ignoreDefault= */ ignoreDefault);
      return this;
    }

    if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (ignoreDefault && bytes.length == 0) {
        return this;
      }

      // A byte field has the wire-type of "length" (2).
      int fieldTag = (fieldNumber(field) << 3) | 2;
      writeVarInt32(fieldTag);

      writeVarInt32(bytes.length);
      out.write(bytes);
      return this;
    }

    // The lookup uses the exact runtime class, so a subclass of a registered type does not match.
    ObjectEncoder objectEncoder = objectEncoders.get(value.getClass());
    if (objectEncoder != null) {
      encodeNested(objectEncoder, field, value, ignoreDefault);
      return this;
    }

    ValueEncoder valueEncoder = valueEncoders.get(value.getClass());
    if (valueEncoder != null) {
      // The context is reset before each call so the value encoder may add exactly one value for
      // this field.
      valueContext.valueSet = false;
      valueContext.currentField = field;
      valueContext.ignoreDefault = ignoreDefault;
      valueEncoder.encode(value, valueContext);
      return this;
    }

    if (value instanceof ProtoEnum) {
      // Enums always skip 0 here, whatever ignoreDefault says, including inside collections.
      encodeVarIntField(field, ((ProtoEnum) value).getNumber(), /* ignoreDefault= */ true);
      return this;
    }

    if (value instanceof Enum<?>) {
      encodeVarIntField(field, ((Enum<?>) value).ordinal(), /* ignoreDefault= */ true);
      return this;
    }

    encodeNested(fallbackEncoder, field, value, ignoreDefault);

    return this;
  }

  public final void encodeVarIntField(FieldDescriptor field, int value, boolean ignoreDefault)
      throws IOException {
    if (ignoreDefault && value == 0) {
      return;
    }

    Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }

    // An int32/int64/etc field has the wire-type of "variable-width" (0).
    int fieldTag = ((ProtobufConfig) protobuf).tag << 3;
    writeVarInt32(fieldTag);

    // The int goes through writeVarInt32, so a negative value takes 5 bytes here. For example, -1
    // becomes FF FF FF FF 0F.
    writeVarInt32(value);
  }

  @Override
  public ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
    encodeVarIntField(field, value, true);
    return this;
  }

  @Override
  public ObjectEncoderContext addLong(FieldDescriptor name, long longValue) throws IOException {
    // Zero is always skipped, unlike encodeValue with ignoreDefault false.
    if (longValue == 0) {
      return this;
    }

    Protobuf protobuf = (Protobuf) name.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }

    // An int64/uint64 field has the wire-type of "variable-width" (0).
    int fieldTag = ((ProtobufConfig) protobuf).tag << 3;
    writeVarInt32(fieldTag);

    writeVarInt64(longValue);
    return this;
  }

  // Encodes object in a nested message.
  public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor field, Object value,
      boolean ignoreDefault) throws IOException {
    // The size of the nested message is not known up front, so it is first encoded into a
    // counting stream and then encoded again after its length.
    try (CountingOutputStream countingStream = new CountingOutputStream()) {
      // The finally block restores the real stream even if the encoder throws, so later fields are
      // not lost into the counter.
      OutputStream temp = out;
      out = countingStream;
      try {
        // The value is encoded twice, once to count and once for real. The encoder must therefore
        // produce identical bytes on both passes.
        objectEncoder.encode(value, this);
      } finally {
        out = temp;
      }
      long size = countingStream.count;
      // Empty nested messages are skipped only with ignoreDefault. Collection elements and map
      // entries still write a tag and a length of 0.
      if (ignoreDefault && size == 0) {
        // skip writing nested empty messages
        return;
      }

      // A nested message field has the wire-type of "length" (2).
      int fieldTag = (fieldNumber(field) << 3) | 2;
      writeVarInt32(fieldTag);

      writeVarInt64(size);
      objectEncoder.encode(value, this);
    }
  }

  /**
   * Writes 7 bits per byte, low bits first, with 0x80 marking that more bytes follow. For example,
   * 300 becomes AC 02. The unsigned shift ends the loop for negatives after 5 bytes.
   */
  public final void writeVarInt32(int value) throws IOException {
    while (true) {
      if ((value & ~0x7F) == 0) {
        out.write(value & 0x7F);
        return;
      }

      out.write((value & 0x7F) | 0x80);
      value >>>= 7;
    }
  }

  /**
   * The same scheme on 64 bits takes at most 10 bytes. Both -1 and Long.MIN_VALUE take all 10.
   */
  public final void writeVarInt64(long x) throws IOException {
    while (true) {
      if ((x & ~0x7FL) == 0) {
        out.write((int) x & 0x7F);
        return;
      }

      out.write(((int) x & 0x7F) | 0x80);
      x >>>= 7;
    }
  }
}
