// Stand-in for Firebase ComponentFactory.
package components;
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
