// Stand-in for the Facebook SDK's event filter manager (renamed package): used only as a crash-shield key.
package filters;

public class EventFilterManager {}
