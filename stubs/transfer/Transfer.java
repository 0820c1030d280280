// Stand-in for an SDK transfer (renamed package): the receiving side that is given a source and a file, then told it is ready.
package transfer;
import java.io.File;

public class Transfer {
    public static class Slave {
        public TransferSource source;
        public File file;
        public Runnable onReady;
    }
}
