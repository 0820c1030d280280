// Stand-in for a Firebase/media3 listener action (renamed package): called once per listener.
package listeners;

public interface ListenerAction {
    void invoke(Object listener);
}
