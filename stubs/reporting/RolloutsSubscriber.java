// Stand-in for Firebase RolloutsStateSubscriber.
package reporting;
public interface RolloutsSubscriber {
    void onRolloutsStateChanged(Object rolloutsState);
}
