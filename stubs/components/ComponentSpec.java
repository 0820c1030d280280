// Stand-in for Firebase Component: a name and the factory that builds it.
package components;
public final class ComponentSpec {
    public final String name;
    public final ComponentRegistrar factory;
    public ComponentSpec(String name, ComponentRegistrar factory) { this.name = name; this.factory = factory; }
}
