// Stand-in for Facebook SDK internal (obfuscated) class I3.b_2: only the members the app calls.
package I3;

import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public static final AtomicBoolean g = new AtomicBoolean(false);
    public static volatile String e;
    public static volatile b_2 d;
    public static volatile boolean h;
    private static String sessionId;
    public static synchronized String a() { if (sessionId == null) sessionId = java.util.UUID.randomUUID().toString(); return sessionId; }
    public void c() {}
}
