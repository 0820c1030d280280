// Stand-in for kotlinx.serialization's JsonElement (obfuscated name): holds the parsed value (org.json object, array, or primitive).
package w8;
public class h_2 {
    public final Object value;
    public h_2(Object value) { this.value = value; }
    @Override public String toString() { return String.valueOf(value); }
}
