// Stand-in for an SDK value holder (renamed package): the content it carries.
package common;

public class ValueHolder {
    public final Object content;
    public ValueHolder(Object content) { this.content = content; }
}
