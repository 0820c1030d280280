// Stand-in for Play Billing QueryPurchasesParams (obfuscated names): l_2.a_2 builder with the product type a.
package y2;

public final class l_2 {
    public final String productType;

    l_2(String type) { productType = type; }

    public static class a_2 {
        public String a;

        public l_2 a() {
            if (a == null) throw new IllegalArgumentException("Product type must be set");
            return new l_2(a);
        }
    }
}
