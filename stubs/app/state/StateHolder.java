// Stand-in for an SDK state holder (renamed into app.state): the ready flag a deferred task sets.
package app.state;

public class StateHolder {
    public volatile boolean ready;
}
