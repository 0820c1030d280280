// Stand-in for an SDK update listener (renamed package): a marker type; the implementor's methods come from its other interfaces.
package listeners;

public interface UpdateListener {}
