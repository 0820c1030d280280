// Stand-in for an SDK value holder (renamed package): gives back the value it wraps.
package holders;

public class ValueHolder {
    private final Object value;
    public ValueHolder(Object value) { this.value = value; }

    public Object unwrap() { return value; }
}
