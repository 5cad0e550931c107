/*
 * Holds the per-class encoder tables and a fallback encoder, and builds a fresh
 * ProtobufDataEncoder over the given stream for each encode call. Only the top-level object's
 * class is looked up here. Nested fields are resolved by that data encoder against the same
 * tables, which it receives by reference.
 */
package app.proto.encoder;

import config.EncoderConfig;

import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** A Protocol Buffer encoder that can encode messages with Protocol Buffer annotations. */
public final class ProtobufEncoderEngine {
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;

  public ProtobufEncoderEngine(
	  final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders,
	  final HashMap<Class<?>, ValueEncoder<?>> valueEncoders,
	  final UnsupportedTypeEncoder fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Exposes only one shared UnsupportedTypeEncoder, which a caller can pass as the fallback.
   */
  public static final class DefaultConfig implements EncoderConfig<ProtobufEncoderEngine.DefaultConfig> {
	public static final UnsupportedTypeEncoder FALLBACK_ENCODER =
          new UnsupportedTypeEncoder();
  }

  /** Encodes the given object into the given stream. */
  public final void encode(
	  final Object obj, final ByteArrayOutputStream out) throws IOException {
    ProtobufDataEncoder encoder =
        new ProtobufDataEncoder(
            out, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
    // A null object writes nothing, and the data encoder built above is simply dropped.
    if (obj == null) {
      return;
    }
    // The lookup uses the exact runtime class, so a subclass of a registered type has no entry of
    // its own and reaches the exception.
    ObjectEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
    if (objectEncoder == null)
      throw new EncodingException("No encoder for " + obj.getClass());
      // Runs only when an encoder was found, because the check above throws otherwise.
      objectEncoder.encode(obj, encoder);
  }
}
