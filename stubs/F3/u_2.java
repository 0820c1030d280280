// Stand-in for Facebook SDK internal (obfuscated) class F3.u_2: only the members the app calls.
package F3;

public enum u_2 {
    GET, POST, DELETE
}
