/*
 * Exposes CacheStrategy's UTF-8 charset as a static constant, and the private constructor prevents
 * instances.
 */
package io.sentry.cache;

import java.nio.charset.Charset;

/** Sentry's cache charset under its renamed name: {@code a_2.y} is CacheStrategy.UTF_8. */
public final class a_2 {
  public static final Charset y = CacheStrategy.UTF_8;

  private a_2() {}
}
