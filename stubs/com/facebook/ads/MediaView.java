// Stand-in for Facebook Audience Network class com.facebook.ads.MediaView: only the members the app calls.
package com.facebook.ads;

public class MediaView {}
