// Stand-in for Play Billing QueryProductDetailsParams (obfuscated names): k_2.a_2 builder, k_2.b_2 product (a id, b type) and its builder.
package y2;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public final List<b_2> products;

    protected k_2(List<?> list) {
        // Mixed product types pass here; Play Billing's builder rejects products that are not all
        // one type.
        if (list == null || list.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty.");
        products = new ArrayList<>();
        for (Object o : list) products.add((b_2) o);
    }

    public static class a_2 {
        private List<?> products;

        public a_2 b(List<?> productList) { products = productList; return this; }

        public k_2 a() { return new k_2(products); }
    }

    public static class b_2 {
        public final String a, b;

        protected b_2(String productId, String productType) {
            if (productId == null || productType == null) throw new IllegalArgumentException("Product id and type must be provided.");
            a = productId;
            b = productType;
        }

        public static class a_2 {
            public String a, b;

            public b_2 a() { return new b_2(a, b); }
        }
    }
}
