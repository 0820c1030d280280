// Stand-in for AppsFlyer SDK class com.appsflyer.internal.connector.purcahse.AFPurchaseConnectorA1u: only the members the app calls.
package com.appsflyer.internal.connector.purcahse;

import java.util.List;

public class AFPurchaseConnectorA1u {
    public static void a(AFPurchaseConnectorA1u connector, Object billingResult, List<?> purchases) {}
}
