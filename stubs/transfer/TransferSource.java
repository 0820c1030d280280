// Stand-in for an SDK transfer source (renamed package): where a transferred file came from.
package transfer;

public class TransferSource {
    public final String name;
    public TransferSource(String name) { this.name = name; }
}
