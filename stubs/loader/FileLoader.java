// Stand-in for an SDK file loader (renamed package): the listener told when a file is ready.
package loader;
import java.io.File;

public class FileLoader {
    public interface Listener {
        void fileLoaded(File file);
    }
}
