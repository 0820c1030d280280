// Stand-in for AndroidX databinding's observable and CallbackRegistry: observers are told through a notifier.
package observe;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subject {
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer o) { observers.add(o); }
    public void removeObserver(Observer o) { observers.remove(o); }

    public void notifyObservers(Notifier notifier, boolean flag) { for (Observer o : observers) notifier.dispatch(o, this, flag); }

    public interface Observer {
        void onChanged(Subject subject);
        void onRefreshed(Subject subject);
    }

    public interface Notifier {
        void dispatch(Observer observer, Subject subject, boolean flag);
    }
}
