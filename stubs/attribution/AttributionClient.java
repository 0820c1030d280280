// Stand-in for the Facebook SDK's privacy-sandbox attribution client (renamed package): holds the context only.
package attribution;

import android.content.Context;

public class AttributionClient {
    public final Context context;
    public AttributionClient(Context context) { this.context = context; }
}
