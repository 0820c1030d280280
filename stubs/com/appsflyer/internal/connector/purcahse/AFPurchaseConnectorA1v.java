// Stand-in for AppsFlyer SDK class com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1v: only the members the app calls.
package com.appsflyer.internal.connector.purcahse;

public class AFPurchaseConnectorA1v {
    public static void a(AFPurchaseConnectorA1v task) {}
}
