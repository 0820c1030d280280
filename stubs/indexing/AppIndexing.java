// Stand-in for the Facebook SDK's codeless app indexing switch (renamed package).
package indexing;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppIndexing {
    public static final AppIndexing INSTANCE = new AppIndexing();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static volatile boolean checkingSession;
}
