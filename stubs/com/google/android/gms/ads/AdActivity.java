// Stand-in for Google Mobile Ads: the activity that hosts full-screen ads (this stand-in shows none).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
