// Stand-in for an SDK deferred action (renamed package).
package actions;

public interface DeferredAction {
    void execute();
}
