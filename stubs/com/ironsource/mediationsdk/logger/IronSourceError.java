// Stand-in for IronSource / LevelPlay SDK class com.ironsource.mediationsdk.logger.IronSourceError: only the members the app calls, no ad service behind it.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {}
