// Stand-in for AppLovin MAX SDK class com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters: only the members the app calls, no ad service behind it.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {}
