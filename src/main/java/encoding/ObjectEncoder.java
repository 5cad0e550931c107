package encoding;

/** Encodes an object as a set of fields. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
