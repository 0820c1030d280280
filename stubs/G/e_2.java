// Stand-in for media3 DefaultLoadControl and Guava's ObjectArrays.checkElementsNotNull (two roles of one obfuscated name).
package G;
public final class e_2 {
    public e_2() {}

    /** Throws if any of the first count elements is null. */
    public static Object[] f(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) throw new NullPointerException("at index " + i);
        }
        return array;
    }
}
