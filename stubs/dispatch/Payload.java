// Stand-in for an SDK dispatch payload (renamed package).
package dispatch;

public class Payload {
    public final Object data;
    public Payload(Object data) { this.data = data; }
}
