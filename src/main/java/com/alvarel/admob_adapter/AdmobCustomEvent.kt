/*
 * Serves as a Google Mobile Ads mediation adapter that fills banner, interstitial, native and
 * rewarded requests by loading Ad Manager ads. Each load method wraps its configuration and
 * callback in a matching adapter object. It stores the "parameter" server value on that object as
 * the ad unit id. When that value is missing or empty it reports failure through the object's
 * loadCallback; otherwise it starts an Ad Manager load whose listener or load callback is tied to
 * that same object. Initialization does no work and reports success at once.
 */
package com.alvarel.admob_adapter

import app.bridge.NativeAdListenerWrapper

import logging.AdapterLogger

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.rewarded.RewardedAd

import admob.adapter.BannerAdapter
import admob.adapter.InterstitialLoadCallback
import admob.adapter.InterstitialAdapter
import admob.adapter.NativeAdapter
import admob.adapter.RewardedLoadCallback
import admob.adapter.RewardedAdapter

/**
 * Holds no state of its own, so every request builds a fresh adapter object that carries that
 * request's callback and results.
 */
class AdmobCustomEvent : Adapter() {

    /**
     * Reports the underlying SDK version: if the formatted version splits into three or more
     * parts, they are parsed as major, minor and micro; otherwise 22.1.0 is logged and returned.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        val versionString = VersionInfo(22, 1, 0).toString()
        val splits = versionString.split("\\.")
        if (splits.size >= 3) {
            return VersionInfo(
                Integer.parseInt(splits[0]),
                Integer.parseInt(splits[1]),
                Integer.parseInt(splits[2])
            )
        }
        val info = VersionInfo(22, 1, 0)
        AdapterLogger.log("AdMob SDK Version: $info")
        return info
    }

    override fun getVersionInfo(): VersionInfo {
        val versionString = VersionInfo(1, 0, 0).toString()
        val splits = versionString.split("\\.")
        if (splits.size >= 4) {
            return VersionInfo(
                Integer.parseInt(splits[0]),
                Integer.parseInt(splits[1]),
                Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3])
            )
        }
        val info = VersionInfo(1, 0, 0)
        AdapterLogger.log("AlvaRel SDK Version: $info")
        return info
    }

    /**
     * Signals success immediately without reading the context or the mediation configurations, so
     * no per-network setup happens here.
     */
    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: List<MediationConfiguration>
    ) {
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun loadBannerAd(
        mediationBannerAdConfiguration: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
    ) {
        // The BannerAdapter holds the configuration, the load callback and the view, and is later
        // set as the view's ad listener, so load results reach mediation through it.
        val ad = BannerAdapter(mediationBannerAdConfiguration, callback)
        val adConfiguration = ad.adConfiguration
        // The view is created before the ad unit check, so it exists on the failure path too.
        ad.adManagerAdView = AdManagerAdView(adConfiguration.context)
        // A missing "parameter" key becomes an empty string, which the check below treats the same
        // as an empty value.
        ad.adUnitId = adConfiguration.serverParameters.getString("parameter") ?: ""
        ad.log("loading Mediation Banner ad (GAM)")
        if (ad.adUnitId.isEmpty()) {
            ad.log("loading canceled since parameter not received from AdMob mediation adapter.")
            // Reports the failure and returns without making any network request.
            ad.loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
        } else {
            val adSize = adConfiguration.adSize
            // The requested size is first resolved to pixels for this context.
            val widthInPixels = adSize.getWidthInPixels(adConfiguration.context)
            val heightInPixels = adSize.getHeightInPixels(adConfiguration.context)
            // The inline adaptive size is given in dp, so convert the pixel size back
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            // Divides by the system display density and rounds, so 960 px at density 3.0 gives 320
            // dp; the system density is used here, not the context's.
            val width = Math.round(widthInPixels / displayMetrics.density)
            val height = Math.round(heightInPixels / displayMetrics.density)
            // The ad unit and size are set before loadAd, since the view needs both before a load
            // can start.
            ad.adManagerAdView.setAdUnitId(ad.adUnitId)
            ad.adManagerAdView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(width, height))
            // Load success, failure and later ad events are delivered to the BannerAdapter.
            ad.adManagerAdView.setAdListener(ad)
            ad.adManagerAdView.loadAd(AdManagerAdRequest.Builder().build())
        }
    }

    override fun loadInterstitialAd(
        mediationInterstitialAdConfiguration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) {
        val ad = InterstitialAdapter(mediationInterstitialAdConfiguration, callback)
        val adConfiguration: MediationAdConfiguration = ad.adConfiguration
        val context = adConfiguration.context
        // Same ad unit lookup and empty check as for banners, but no view is created because the
        // interstitial loads through a static call.
        ad.adUnitId = adConfiguration.serverParameters.getString("parameter") ?: ""
        ad.log("loading Mediation Interstitial ad (GAM)")
        if (ad.adUnitId.isEmpty()) {
            ad.log("loading canceled since parameter not received from AdMob mediation adapter.")
            ad.loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
        } else {
            val request = AdManagerAdRequest.Builder().build()
            // InterstitialLoadCallback wraps the adapter, so the loaded ad or the load error is
            // handed to it.
            AdManagerInterstitialAd.load(context, ad.adUnitId, request, InterstitialLoadCallback(ad))
        }
    }

    override fun loadNativeAd(
        mediationNativeAdConfiguration: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>
    ) {
        val ad = NativeAdapter(mediationNativeAdConfiguration, callback)
        val adConfiguration = ad.adConfiguration
        val context = adConfiguration.context
        ad.adUnitId = adConfiguration.serverParameters.getString("parameter") ?: ""
        ad.log("loading Mediation Native ad (GAM)")
        if (ad.adUnitId.isEmpty()) {
            ad.log("loading canceled since parameter not received from AdMob mediation adapter.")
            ad.loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
        } else {
            // One loader serves the request: native ad objects reach the adapter through
            // NativeAdListenerWrapper, while failures and other ad events reach it directly as its
            // ad listener, and the publisher's native options are passed on unchanged.
            val loader = AdLoader.Builder(context, ad.adUnitId)
                .forNativeAd(NativeAdListenerWrapper(4, context, ad))
                .withAdListener(ad)
                .withNativeAdOptions(adConfiguration.nativeAdOptions)
                .build()
            val request = AdManagerAdRequest.Builder().build()
            loader.loadAd(request)
        }
    }

    override fun loadRewardedAd(
        mediationRewardedAdConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        val ad = RewardedAdapter(mediationRewardedAdConfiguration, callback)
        val adConfiguration: MediationAdConfiguration = ad.adConfiguration
        val context = adConfiguration.context
        // Follows the same lookup and empty check as the other formats before any request is
        // built.
        ad.adUnitId = adConfiguration.serverParameters.getString("parameter") ?: ""
        ad.log("loading Mediation Rewarded ad (GAM)")
        if (ad.adUnitId.isEmpty()) {
            ad.log("loading canceled since parameter not received from AdMob mediation adapter.")
            ad.loadCallback.onFailure("Parameter not received from AdMob mediation adapter.")
        } else {
            val request = AdManagerAdRequest.Builder().build()
            // RewardedLoadCallback wraps the adapter, so the loaded rewarded ad or the load error
            // is handed to it.
            RewardedAd.load(context, ad.adUnitId, request, RewardedLoadCallback(ad))
        }
    }
}
