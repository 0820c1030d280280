// Stand-in for the data-transport PriorityMapping: stored codes 0..2 to priorities.
package encoding;
import events.Priority;

public final class PriorityMapping {
    private PriorityMapping() {}

    public static Priority fromCode(int code) {
        Priority[] all = Priority.values();
        if (code < 0 || code >= all.length) throw new IllegalArgumentException("Unknown Priority for value " + code);
        return all[code];
    }
}
