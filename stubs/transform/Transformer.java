// Stand-in for a Guava/Firebase one-argument function (raw form).
package transform;
public interface Transformer {
    Object apply(Object input);
}
