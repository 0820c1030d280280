// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.login.j_2: only the members the app calls.
package com.facebook.login;

public class j_2 {
    public void d() {}
    public void g() {}
}
