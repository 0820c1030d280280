// Stand-in for AndroidX ActivityRecreator's first posted step: marks the token being recreated on the callbacks.
package F;
public final class b_2 implements Runnable {
    private final e_2.a_2 callbacks;
    private final Object token;
    public b_2(e_2.a_2 callbacks, Object token) { this.callbacks = callbacks; this.token = token; }

    @Override
    public void run() { callbacks.a = token; }
}
