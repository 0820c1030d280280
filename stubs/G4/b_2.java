// Stand-in for media3's Supplier.
package G4;
public interface b_2 {
    Object get();
}
