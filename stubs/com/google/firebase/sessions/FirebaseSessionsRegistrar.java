// Stand-in for the Firebase Sessions component registrar: the component is not rebuilt.
package com.google.firebase.sessions;

public class FirebaseSessionsRegistrar {
    /** Component factory: returns a placeholder, as the Sessions service is not rebuilt. */
    public static Object a(Object container) { return new Object(); }
}
