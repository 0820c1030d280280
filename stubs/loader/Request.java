// Stand-in for an SDK loader request (renamed package): a unit of work run on demand.
package loader;

public interface Request {
    void execute();
}
