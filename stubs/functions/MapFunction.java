// Stand-in for an SDK map function (renamed package).
package functions;

public interface MapFunction {
    Object apply(Object input);
}
