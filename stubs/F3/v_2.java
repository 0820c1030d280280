// Stand-in for Facebook SDK internal (obfuscated) class F3.v_2: only the members the app calls.
package F3;

public enum v_2 {
    APP_EVENTS
}
