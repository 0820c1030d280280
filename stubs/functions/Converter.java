// Stand-in for an SDK converter function (renamed package).
package functions;

public interface Converter {
    Object apply(Object input);
}
