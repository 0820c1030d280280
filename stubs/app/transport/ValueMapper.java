// Stand-in for the data-transport Transformer (renamed into app.transport): maps an event value to its payload.
package app.transport;

public interface ValueMapper {
    Object apply(Object value);
}
