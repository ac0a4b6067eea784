package app.cache;

/** Takes one value. */
public interface Callback2<T> {
    void call(T value);
}
