/*
 * Runs one of many operations, chosen by the integer `action`, on `target` after casting it to the
 * type that operation expects. The code and the target type must match, or the cast throws a
 * ClassCastException when `run` is called. Case 0 decides where the permission screen goes next.
 * Cases 1 to 8 update app screens or state. From case 9 on, each case passes the cast target to a
 * single call.
 */
package app.ruler.callbacks

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.edit
import app.rating.ConnectionUtils
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.e3_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.s1_2
import com.applovin.impl.v1_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zalnovex.arruler.tapemeasure.ui.GrantPermissionActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import com.zalnovex.arruler.tapemeasure.ui.SplashActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.bumptech.glide.Glide
import com.google.ar.sceneform.rendering.ViewRenderable
import com.inmobi.media.I2_2
import com.inmobi.media.X5_2
import com.inmobi.media.dd
import com.inmobi.media.r1_2
import com.ironsource.cs
import com.ironsource.fj
import com.ironsource.gl
import com.ironsource.`in`
import com.ironsource.qr
import com.ironsource.w5_2
import imagecache.ImageCacheStrategy
import imageoptions.ImageRequestOptions
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class ActionRunnable(val target: Any, val action: Int) : Runnable {

    override fun run() {
        when(action) {
            0 -> {
                (target as GrantPermissionActivity).apply {
                    // When the network is up and the pro flag is false (it is false when missing),
                    // this opens the subscriptions screen and returns. On that path the first-open
                    // flag is not touched.
                    if (ConnectionUtils.isNetworkAvailable(this@apply)) {
                        val shareData = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                        val isPro = shareData.getBoolean("SETTINGS_IS_PRO", false)
                        if (!isPro) {
                            val subIntent = Intent(this@apply, SubscriptionsActivity::class.java)
                            startActivity(subIntent)
                            finish()
                            return
                        }
                    }


                    // This point is reached when there is no network or the user is already pro.
                    val shareData = getSharedPreferences("ABI_APP_RULER_SETTINGS", Context.MODE_PRIVATE)
                    // Only the first open (as read when the screen opened) continues to home; later
                    // opens just close this screen, so the flag must be written before leaving or
                    // home would open every time.
                    if (isFirstOpenApp) {
                        shareData.edit {
                            putBoolean("SETTINGS_IS_FIRST_OPEN_APP", false)
                        }
                        val nextIntent = Intent(this@apply, HomeActivity::class.java)
                        startActivity(nextIntent)
                    }
                    finish()
                }
            }
            // This case uses only a static call, so `target` is never read.
            1 -> { HomeActivity.initRemoteConfig() }
            2 -> {
                (target as ShowCaptureActivity).apply {
                    // The image at `imagePath` is loaded into `photoView` with the default
                    // options. The cache-strategy options are applied afterwards and merge on top
                    // of them.
                    Glide.with(this)
                        .load(imagePath)
                        .apply(ImageRequestOptions.defaultOptions())
                        .apply(ImageRequestOptions.withCacheStrategy(ImageCacheStrategy.DEFAULT))
                        .into(binding.photoView)
                }
            }
            3 -> {
                (target as SplashActivity).send()
            }
            4 -> {
                (target as SubscriptionsActivity).apply {
                    // Both billing flags are reset to false. The loading view is hidden only while
                    // the activity is not finishing.
                    billingReady = false
                    billingConnecting = false
                    if (!isFinishing) {
                        binding.loadingView.setVisibility(View.GONE)
                    }
                }
            }
            5 -> {
                (target as com.facebook.c_2).a()
            }
            6 -> { (target as AtomicBoolean).set(true) }
            // Asks the activity to rebuild its options menu.
            7 -> {(target as ComponentActivity).invalidateMenu()}
            8 -> {
                val transitionInfo = target as androidx.fragment.app.d_2.g_2
                // Level 2 is `Log.VERBOSE`, so this message is written only when verbose logging
                // is enabled for the "FragmentManager" tag.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                // Each entry in the target's list is cast and handed the same transition object.
                for (item in transitionInfo.c) {
                    (item as androidx.fragment.app.d_2.h_2).a.c(transitionInfo)
                }
            }
            9 -> {
                // From here to the end, each case forwards the target to exactly one call. In most
                // cases the method belongs to the type the target is cast to, so that cast is the
                // only check made here.
                I2_2.a(target as ArrayList<*>)
            }
            10 -> {
                X5_2.b(target as X5_2)
            }
            11 -> {
                com.inmobi.media.b_2.b(target as com.inmobi.media.b_2)
            }
            12 -> {
                dd.a(target as dd)
            }
            13 -> {
                r1_2.b(target as com.inmobi.media.k_2)
            }
            14 -> {
                MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            }
            15 -> {
                (target as e3_2).notifyDataSetChanged()
            }
            16 -> {
                MaxAdViewImpl.k(target as MaxAdViewImpl)
            }
            17 -> {
                com.applovin.impl.mediation.h_2.k(target as com.applovin.impl.mediation.h_2)
            }
            18 -> {
                s1_2.D(target as s1_2)
            }
            19 -> {
                com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            }
            20 -> {
                com.applovin.impl.sdk.l_2.b(target as com.applovin.impl.sdk.l_2)
            }
            21 -> {
                v1_2.H(target as v1_2)
            }
            22 -> {
                MaxNativeAdView.c(target as MaxNativeAdView)
            }
            23 -> {
                ViewRenderable.b(target as ViewRenderable)
            }
            24 -> {
                cs.b.c(target as qr)
            }
            25 -> {
                fj.g(target as fj)
            }
            26 -> {
                gl.i(target as gl)
            }
            27 -> {
                `in`.P(target as `in`)
            }
            28 -> {
                com.ironsource.lifecycle.b_2.c(target as com.ironsource.lifecycle.b_2)
            }
            else -> {
                // The else branch catches every code not listed above, including negative codes
                // and codes above 28. Any such code fails with a cast error unless the target
                // really is a `w5_2`.
                w5_2.I(target as w5_2)
            }
        }

    }
}
