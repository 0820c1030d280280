// Stand-in for Firebase HeartBeatConsumer: a component key only.
package heartbeat;
public interface HeartbeatClient {}
