// Stand-in for media3 ListenerSet (obfuscated name): only its event type.
package r0;
public final class o_2 {
    private o_2() {}

    public interface a_2 {
        void invoke(Object listener);
    }
}
