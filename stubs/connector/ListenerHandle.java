// Stand-in for AnalyticsConnector.AnalyticsConnectorHandle.
package connector;
public interface ListenerHandle {
    void unregister();
}
