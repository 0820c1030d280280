// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.i_2: only the members the app calls.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<a_2> d = new ArrayList<>();
    public interface a_2 {
        void a(i_2 batch);
    }
    public interface b_2 {
        void b();
    }
}
