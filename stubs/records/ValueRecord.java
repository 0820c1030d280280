// Stand-in for an SDK value record (renamed package).
package records;

public class ValueRecord {
    public final Object value;
    public ValueRecord(Object value) { this.value = value; }
}
