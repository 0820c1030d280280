// Stand-in for Facebook SDK internal (obfuscated) class com.facebook.j_2: only the members the app calls.
package com.facebook;

import org.json.JSONObject;

public class j_2 {
    public final JSONObject b;
    public j_2(f_2 request, JSONObject body) { b = body; }
}
