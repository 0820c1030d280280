// Stand-in for Facebook SDK internal (obfuscated) class H3.c_2: only the members the app calls.
package H3;

public class c_2 implements com.facebook.f_2.b_2 {
    @Override public void a(com.facebook.j_2 response) {}
}
