/*
 * Stand-in for Arrow's com.fernandocejas.arrow.optional.Optional (not served by any registry
 * here): a reference that may be absent.
 */
package com.fernandocejas.arrow.optional;

/**
 * A maybe-absent reference; equals compares identity here, unlike Arrow's content-based Optional.
 */
public final class Optional<T> {

  private static final Optional<Object> ABSENT = new Optional<>(null);

  private final T reference;

  private Optional(T reference) {
    this.reference = reference;
  }

  public static <T> Optional<T> of(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return new Optional<>(reference);
  }

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> absent() {
    return (Optional<T>) ABSENT;
  }

  public static <T> Optional<T> fromNullable(T reference) {
    return reference == null ? Optional.<T>absent() : new Optional<>(reference);
  }

  public boolean isPresent() {
    return reference != null;
  }

  public T orNull() {
    return reference;
  }
}
