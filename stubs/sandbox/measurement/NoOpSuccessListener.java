// Stand-in for the privacy-sandbox direct executor handed to MeasurementManager calls: runs each callback on the calling thread.
package sandbox.measurement;
import java.util.concurrent.Executor;

public final class NoOpSuccessListener implements Executor {
    @Override
    public void execute(Runnable command) { command.run(); }
}
