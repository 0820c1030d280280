// Stand-in for an SDK payload (renamed package): the data a bridge delivers.
package payload;

public class Payload {
    public final Object data;
    public Payload(Object data) { this.data = data; }
}
