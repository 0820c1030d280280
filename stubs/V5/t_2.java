// Stand-in for Firebase ComponentContainer (obfuscated name).
package V5;
public interface t_2 {
    <T> T a(Class<T> type);
}
