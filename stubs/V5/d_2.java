// Stand-in for Firebase ComponentFactory (obfuscated name).
package V5;
public interface d_2 {
    Object g(t_2 container);
}
