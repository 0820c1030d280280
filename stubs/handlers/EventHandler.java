// Stand-in for Firebase components' EventHandler (renamed package).
package handlers;
import eventmodel.Event;

public interface EventHandler {
    void handle(Event event);
}
