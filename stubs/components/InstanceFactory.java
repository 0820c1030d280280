// Stand-in for Firebase ComponentFactory as used by the heartbeat registrar.
package components;
public interface InstanceFactory {
    Object createComponent(DependencyContainer container);
}
