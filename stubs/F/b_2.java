// Stand-in for AndroidX ActivityRecreator's first posted step: the callbacks keep no token, so it does nothing.
package F;
public final class b_2 implements Runnable {
    public b_2(e_2.a_2 callbacks, Object token) {}

    @Override
    public void run() {}
}
