// Stand-in for a Facebook SDK deferred action (renamed package): performing it runs the wrapped task.
package deferred;

public class DeferredAction {
    private final Runnable action;
    public DeferredAction(Runnable action) { this.action = action; }
    public void perform() { if (action != null) action.run(); }
}
