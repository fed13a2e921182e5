package co.norrilin.android.util;

/**
 * Reads one part T of an object F.
 */
public interface ObjectGetter<T, F> {
    T get(F from);
}
