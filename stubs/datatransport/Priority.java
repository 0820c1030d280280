// Stand-in for the data-transport Priority.
package datatransport;
public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
