// Stand-in for media3 FlagSet: only the constructor the app's listener set calls; the flags are not kept.
package common;

public final class FlagSet {
    public FlagSet(int... values) {}
}
