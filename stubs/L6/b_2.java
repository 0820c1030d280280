// Stand-in for media3's Supplier.
package L6;
public interface b_2 {
    Object get();
}
