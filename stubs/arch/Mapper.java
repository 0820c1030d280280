// Stand-in for AndroidX arch Function (second name).
package arch;
public interface Mapper<I, O> {
    O apply(I input);
}
