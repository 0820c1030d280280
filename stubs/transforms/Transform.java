// Stand-in for an SDK transform (renamed package).
package transforms;

public interface Transform {
    Object apply(Object input);
}
