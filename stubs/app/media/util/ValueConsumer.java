// Stand-in for media3's Consumer.
package app.media.util;
public interface ValueConsumer<T> {
    void accept(T value);
}
