// Stand-in for Firebase's component factory as wrapped by the tracing registrar processor; implementors give one of the two names, each defaults to the other.
package components;
public interface ComponentRegistrar {
    default Object create(ComponentContainer container) { return traceExecute(container); }
    default Object traceExecute(ComponentContainer container) { return create(container); }
}
