/*
 * Writes one value into a caller-supplied context, letting write failures surface as IOException.
 */
package encoding;

import java.io.IOException;

/** Encodes a value through a context. */
public interface Encoder<TValue, TContext> {
  void encode(TValue value, TContext context) throws IOException;
}
