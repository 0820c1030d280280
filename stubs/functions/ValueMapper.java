// Stand-in for an SDK value mapper (renamed package).
package functions;

public interface ValueMapper {
    Object apply(Object input);
}
