/*
 * Takes an object's one value as text or a boolean; each call returns a context for chaining.
 */
package encoding;

import java.io.IOException;

/** Receives the single value of an object being encoded. */
public interface ValueEncoderContext {
  ValueEncoderContext add(String value) throws IOException;

  ValueEncoderContext add(boolean value) throws IOException;
}
