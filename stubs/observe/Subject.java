// Stand-in for AndroidX databinding's observable and CallbackRegistry: only the observer and notifier shapes.
package observe;

public final class Subject {
    private Subject() {}

    public interface Observer {
        void onChanged(Subject subject);
        void onRefreshed(Subject subject);
    }

    public interface Notifier {
        void dispatch(Observer observer, Subject subject, boolean flag);
    }
}
