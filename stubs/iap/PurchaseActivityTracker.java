// Stand-in for the Facebook SDK's in-app purchase activity tracker (renamed package).
package iap;

public class PurchaseActivityTracker {
    public static volatile boolean logging;
    public static void startLogging() { logging = true; }
}
