// Stand-in for media3 Assertions (obfuscated name).
package r0;
public final class a_2 {
    private a_2() {}
    public static void b(boolean expression) { if (!expression) throw new IllegalArgumentException(); }
}
