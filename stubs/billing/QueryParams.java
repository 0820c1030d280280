// Stand-in for Play Billing QueryProductDetailsParams (renamed name): the same params as y2.k_2.
package billing;

import java.util.List;

public class QueryParams extends y2.k_2 {
    QueryParams(List<?> products) { super(products); }

    public static class Builder {
        private List<?> products;

        public Builder setProductList(List<?> productList) { products = productList; return this; }

        public QueryParams build() { return new QueryParams(products); }
    }

    public static class Product extends y2.k_2.b_2 {
        Product(String id, String type) { super(id, type); }

        public static class Builder {
            private String id, type;

            public Builder setProductId(String productId) { id = productId; return this; }
            public Builder setProductType(String productType) { type = productType; return this; }

            /**
             * No null check here, while the library throws when the product id or type is missing.
             */
            public Product build() { return new Product(id, type); }
        }
    }
}
