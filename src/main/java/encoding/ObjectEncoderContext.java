/*
 * Takes an object's fields one call at a time, as an object, int or long; each call returns a
 * context so calls can be chained.
 */
package encoding;

import java.io.IOException;

/** Receives the fields of an object being encoded. */
public interface ObjectEncoderContext {
  ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException;

  ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

  ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
