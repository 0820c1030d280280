// Stand-in for the Facebook SDK's app-events logger class (renamed package): used only as a crash-shield key.
package eventlog;

public class EventLogger {}
