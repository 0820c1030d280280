// Stand-in for Facebook SDK internal (obfuscated) class d4.a_2: only the members the app calls.
package d4;

public class a_2 {
    public String a;
    public String b;
    public Long c;
}
