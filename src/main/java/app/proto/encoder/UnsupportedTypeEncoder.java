package app.proto.encoder;

import encoding.EncodingException;
import encoding.ObjectEncoder;

/** Used by {@link ProtobufEncoderEngine} as the default fallback serializer */
public final class UnsupportedTypeEncoder implements ObjectEncoder {
	public UnsupportedTypeEncoder() {
	}

  @Override
  public final void encode(final Object obj, final Object encoderContext) {
    // Always throws. obj is never null here, because encodeValue returns on null before reaching
    // the fallback.
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
