// Stand-in for AndroidX Consumer (raw form).
package util;
public interface ValueConsumer {
    void accept(Object value);
}
