// Stand-in for Play Billing ProductDetails (renamed name): y2.g_2 implements it.
package billing;

public interface ProductDetails {
}
