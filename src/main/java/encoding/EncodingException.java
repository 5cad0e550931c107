/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package encoding;

/** Thrown when a value cannot be encoded. */
public final class EncodingException extends RuntimeException {
  public EncodingException(String message) {
    super(message);
  }
}
