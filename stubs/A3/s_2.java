// Stand-in for an obfuscated Lottie runnable: kind 23 invalidates the drawable it was given.
package A3;
public final class s_2 implements Runnable {
    private final Object target;
    private final int kind;
    public s_2(Object target, int kind) { this.target = target; this.kind = kind; }

    @Override
    public void run() { ((android.graphics.drawable.Drawable) target).invalidateSelf(); }
}
