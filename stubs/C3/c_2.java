// Stand-in for Play Billing AcknowledgePurchaseParams (obfuscated name): a is the purchase token.
package C3;

public final class c_2 {
    public String a;

    public String getPurchaseToken() { return a; }
    public void setPurchaseToken(String token) { a = token; }
}
