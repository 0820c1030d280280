// Stand-in for the Firebase Installations component registrar: the component is not rebuilt.
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    /** Component factory: returns a placeholder, as the Installations service is not rebuilt. */
    public static Object a(Object container) { return new Object(); }
}
