// Stand-in for Facebook SDK internal (obfuscated) class H3.d_2: only the members the app calls.
package H3;

public class d_2 {
    public static final String b = "CloudBridgeSettings";
}
