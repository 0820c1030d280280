// Stand-in for a Facebook SDK counter holder (renamed package).
package loader;

public class Loader {
    public int count;
}
