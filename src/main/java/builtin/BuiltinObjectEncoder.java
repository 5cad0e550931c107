/*
 * Writes a map entry as two encoder fields, key first and then value, under the protobuf encoder's
 * key and value descriptors.
 */
package builtin;

import app.proto.encoder.ProtobufDataEncoder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

/** Encoders for built-in types; kind 1 writes a map entry as its key and value fields. */
public final class BuiltinObjectEncoder implements ObjectEncoder<Object> {
  public final int kind;

  public BuiltinObjectEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public void encode(Object value, ObjectEncoderContext context) throws IOException {
    // Any value that is not a Map.Entry throws ClassCastException here.
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
    context.add(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
    context.add(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
  }
}
