// Stand-in for the data-transport Priority as read back from the event store.
package events;
public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
