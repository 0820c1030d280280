// Stand-in for an obfuscated one-argument function type (Guava/arch Function).
package p;
public interface a_2 {
    Object apply(Object input);
}
