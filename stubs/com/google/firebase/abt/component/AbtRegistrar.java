// Stand-in for the Firebase A/B testing component registrar: the component is not rebuilt.
package com.google.firebase.abt.component;

public class AbtRegistrar {
    /** Component factory: returns a placeholder, as the A/B testing service is not rebuilt. */
    public static Object a(Object container) { return new Object(); }
}
