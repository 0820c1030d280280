// Stand-in for a Callable that supplies the next Task of a chain.
package jobs;
public interface TaskSupplier {
    Object call() throws Exception;
}
