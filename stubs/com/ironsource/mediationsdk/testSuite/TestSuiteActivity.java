// Stand-in for IronSource / LevelPlay SDK class com.ironsource.mediationsdk.testSuite.TestSuiteActivity: only the members the app calls, no ad service behind it.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {}
