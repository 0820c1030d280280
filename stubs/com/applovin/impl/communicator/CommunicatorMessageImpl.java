// Stand-in for AppLovin MAX SDK class com.applovin.impl.communicator.CommunicatorMessageImpl: only the members the app calls, no ad service behind it.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {}
