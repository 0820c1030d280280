// Stand-in for media3 Assertions.
package app.media.util;
public final class Checks {
    private Checks() {}
    public static void checkState(boolean expression) { if (!expression) throw new IllegalStateException(); }
}
