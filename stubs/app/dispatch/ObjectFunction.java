// Stand-in for an SDK object function (renamed into app.dispatch): converts one value to another.
package app.dispatch;

public interface ObjectFunction {
    Object apply(Object input);
}
