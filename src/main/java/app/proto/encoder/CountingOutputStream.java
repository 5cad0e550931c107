/*
 * Counts the bytes written to it and discards them, so a caller can learn an encoded size without
 * keeping the bytes.
 */
package app.proto.encoder;

import java.io.OutputStream;

/** Maintains the number of written bytes and drains all data. */
public final class CountingOutputStream extends OutputStream {
  public long count = 0;

  @Override
  public final void write(int b) {
    this.count += 1;
  }

  @Override
  public final void write(byte[] b) {
    this.count += b.length;
  }

  @Override
  public final void write(byte[] b, int off, int len) {
    // Rejects ranges outside the array before counting; (off + len) < 0 catches int overflow, such
    // as off 1 with len Integer.MAX_VALUE.
    if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length) || ((off + len) < 0)) {
      throw new IndexOutOfBoundsException();
    }
    this.count += len;
  }
}
