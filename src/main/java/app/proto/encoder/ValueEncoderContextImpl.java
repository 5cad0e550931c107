/*
 * Lets a value encoder write exactly one value for the field that the owning ProtobufDataEncoder
 * sets before each call. Strings go to encodeValue and booleans to encodeVarIntField, each with
 * the stored ignoreDefault flag.
 */
package app.proto.encoder;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoderContextImpl implements ValueEncoderContext {
  public final ProtobufDataEncoder encoder;
  public FieldDescriptor currentField;
  /**
   * The data encoder resets this to false before each value encoder runs, so a second add for the
   * same value throws instead of writing the field twice.
   */
  public boolean valueSet = false;
  public boolean ignoreDefault = false;

  public ValueEncoderContextImpl(final ProtobufDataEncoder encoder) {
    this.encoder = encoder;
  }

  @Override
  public final ValueEncoderContext add(final String value) throws IOException {
    if (valueSet)
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    this.valueSet = true;
    this.encoder.encodeValue(this.currentField, value, ignoreDefault);
    return this;
  }

  @Override
  public final ValueEncoderContext add(final boolean value) throws IOException {
    if (valueSet)
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    this.valueSet = true;
    this.encoder.encodeVarIntField(currentField, value ? 1 : 0, ignoreDefault);
	return this;
  }
}
