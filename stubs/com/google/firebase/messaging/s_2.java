// Stand-in for Firebase Messaging's event encoder (obfuscated name): writes a message's text form as UTF-8.
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class s_2 {
    public static final s_2 a = new s_2();

    public void a(Object message, OutputStream out) throws IOException { out.write(String.valueOf(message).getBytes(StandardCharsets.UTF_8)); }
}
