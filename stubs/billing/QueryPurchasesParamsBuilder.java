// Stand-in for Play Billing QueryPurchasesParams.Builder (renamed name): same builder as y2.l_2.a_2.
package billing;

public class QueryPurchasesParamsBuilder extends y2.l_2.a_2 {
    public String getProductType() { return a; }
    public void setProductType(String type) { a = type; }
    public y2.l_2 build() { return a(); }
}
