// Stand-in for an SDK entry (renamed package) and its key.
package entries;

public class Entry {
    public final Key key;
    public final Object value;
    public Entry(Key key, Object value) { this.key = key; this.value = value; }

    public static class Key {
        public final String name;
        public Key(String name) { this.name = name; }
    }
}
