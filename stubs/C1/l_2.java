// Stand-in for Firebase Messaging's direct executor (obfuscated name).
package C1;
import java.util.concurrent.Executor;

public final class l_2 implements Executor {
    @Override
    public void execute(Runnable command) { command.run(); }
}
