// Stand-in for AndroidX arch Function.
package arch;
public interface Function<I, O> {
    O apply(I input);
}
