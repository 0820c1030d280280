// Stand-in for AppLovin MAX SDK class com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity: only the members the app calls, no ad service behind it.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {}
