/*
 * Shows a bubble-level screen that turns gravity and magnetic readings into pitch and roll, draws
 * them on a circle view and two scales, and prints their absolute values in degrees. Sensor
 * callbacks write filtered vectors into shared arrays while holding a lock on the activity.
 * Gravity or accelerometer events then call updateOrientation, which combines them with the latest
 * magnetic values and redraws at most once per 50 ms. While updating is false the drawings stay at
 * the last live angles, but the text keeps following the current ones. Ads are set up in onCreate
 * only for non-pro users, and the back button may go through an interstitial.
 */
package com.zalnovex.arruler.tapemeasure.ui

import app.ruler.callbacks.ActionCallback
import app.ruler.callbacks.ActionSupplier
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.OnClickHandler
import app.ruler.callbacks.BubbleLevelAction
import app.ruler.callbacks.BubbleLevelFlagAction
import app.ruler.callbacks.ScreenActionHandler
import app.ruler.callbacks.ToggleClickHandler
import app.ruler.callbacks.ToolLaunchAction
import app.rating.isAdCooldownOver
import app.rating.setFullscreen
import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.Toast
import com.thanhlv.ads.lib.TemplateNativeView
import app.ads.AdManager
import app.ads.AdConfig
import app.ads.RemoteConfig
import kotlin.math.abs
import utils.hide
import utils.setOnDebouncedClickListener
import utils.show
import app.databinding.RulerScreenBinding

class BubbleLevelActivity : BaseActivity(), SensorEventListener {

    /**
     * Built on first access, which is setContentView in onCreate. Touching it earlier would build
     * it before the activity is created.
     */
    val binding: RulerScreenBinding by lazy { ActionSupplier(this, 0)() as RulerScreenBinding }

    private var sensorManager: SensorManager? = null
    private var magnetometer: Sensor? = null
    private var accelerometer: Sensor? = null
    private var rotationVectorSensor: Sensor? = null
    private var gravitySensor: Sensor? = null
    /**
     * Starting at 0 means the first orientation always passes the 50 ms throttle, since the
     * current time in milliseconds is far larger.
     */
    private var lastUpdateTime = INITIAL_STATE.toLong()
    private var pitch: Float = 0f
    private var roll: Float = 0f
    /**
     * Hold the angles from the last live update, so the views can stay still while updating is
     * false.
     */
    private var frozenPitch: Float = 0f
    private var frozenRoll: Float = 0f
    private val rotationMatrix = FloatArray(9)
    private val gravityValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    /**
     * A var because the result of getOrientation is assigned back to it. It holds azimuth, pitch
     * and roll in radians.
     */
    private var orientationValues = FloatArray(3)
    /**
     * Weight given to the previous filtered value. A new reading contributes 2%: starting from 0,
     * a reading of 9.81 gives 0.1962.
     */
    private val alpha = 0.98f
    /**
     * Minimum gap in milliseconds between two redraws.
     */
    private val updateInterval = 50
    /**
     * True mirrors live angles into the views. False keeps them at frozenPitch and frozenRoll.
     */
    var updating = true
    /**
     * Kept so onDestroy can release the native ad view.
     */
    private var nativeAdView: TemplateNativeView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setFullscreen(this)
        // The sensors looked up here are looked up again in onResume before registration.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        rotationVectorSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        gravitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)

        val prefs = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
        val isPro = prefs.getBoolean("SETTINGS_IS_PRO", false)
        val nativeLayout = binding.frame
        if (!isPro) {
            // The native ad appears only when its remote flag is on and AppConstants.firstLaunch
            // is true. Otherwise the frame is hidden.
            if (RemoteConfig.getInstance().isEnabled("android_native_level") && AppConstants.firstLaunch){
                nativeLayout.show()
                AdManager.getInstance(this).showNativeAd(this, nativeLayout,
                    ActionCallback(this, 0))
                nativeAdView = AdManager.getInstance(this).nativeView
            }else{
                nativeLayout.hide()
            }
        }else nativeLayout.hide()

        // For non-pro users, an interstitial is preloaded if either remote flag is on, and only
        // while firstLaunch is true.
        if ((!isPro) && (RemoteConfig.getInstance().isEnabled("android_inter_physical_ruler") || RemoteConfig.getInstance().isEnabled("android_inter_show_capture"))){
            if (AppConstants.firstLaunch){
                AdManager.getInstance(applicationContext).loadInterstitial(AdConfig("ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003"),
                    BubbleLevelAction(0), BubbleLevelFlagAction(0), 1)
            }
        }

        // Both icons ignore taps that come within 300 ms of the previous one.
        binding.leftIcon.setOnDebouncedClickListener(300L, OnClickHandler(this, 0))
        binding.rightIcon.setOnDebouncedClickListener(300L, ToggleClickHandler(this, 0))
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val prefs = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
        val isPro = prefs.getBoolean("SETTINGS_IS_PRO", false)
        if (!isPro && RemoteConfig.getInstance().isEnabled("android_inter_level_home") && isAdCooldownOver()) {
            AdManager.getInstance(this).showInterstitialAd(this, null, ScreenActionHandler(this, 0),
                ToolLaunchAction(this, 0)
            )
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native ad view kept from onCreate. If no ad was shown, it is null and
        // nothing happens.
        nativeAdView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Sensors are fetched again on every resume, so registration uses the current lookups.
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        rotationVectorSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        gravitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)

        // Registration depends only on the magnetometer and accelerometer being present. Without
        // them a toast is shown, no readings arrive, and the views keep their initial state.
        if (magnetometer != null && accelerometer != null) {
            sensorManager?.registerListener(
                this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager?.registerListener(
                this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager?.registerListener(
                this, rotationVectorSensor, SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager?.registerListener(
                this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL
            )
        } else {
            Toast.makeText(this, "Sensors Not Supported in this device", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onPause() {
        super.onPause()
        // One call removes this listener from all four sensors registered in onResume.
        sensorManager?.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //Not in use now
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Locks the activity so that updates to the shared gravity and magnetic arrays, and the
        // redraw, run one at a time.
        synchronized(this) {
            val currentTime = System.currentTimeMillis()
            event?.let { sensorEvent ->
                if (sensorEvent.sensor.type == Sensor.TYPE_GRAVITY && gravitySensor != null) {
                    // Gravity sensor values are taken as they are, with no extra filtering.
                    gravityValues[0] = sensorEvent.values[0]
                    gravityValues[1] = sensorEvent.values[1]
                    gravityValues[2] = sensorEvent.values[2]
                    updateOrientation(currentTime)
                }

                // Without a gravity sensor, low-pass filter the accelerometer instead
                if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER && gravitySensor == null) {
                    // Example with alpha 0.98: a previous value of 9.0 and a reading of 10.0 give
                    // 9.0*0.98 + 10.0*0.02 = 9.02.
                    gravityValues[0] = alpha * gravityValues[0] + (1 - alpha) * sensorEvent.values[0]
                    gravityValues[1] = alpha * gravityValues[1] + (1 - alpha) * sensorEvent.values[1]
                    gravityValues[2] = alpha * gravityValues[2] + (1 - alpha) * sensorEvent.values[2]
                    updateOrientation(currentTime)
                }

                // Magnetic readings are always smoothed, but they never call updateOrientation
                // themselves. They are used at the next gravity or accelerometer event.
                if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    magneticValues[0] =
                        alpha * magneticValues[0] + (1 - alpha) * sensorEvent.values[0]
                    magneticValues[1] =
                        alpha * magneticValues[1] + (1 - alpha) * sensorEvent.values[1]
                    magneticValues[2] =
                        alpha * magneticValues[2] + (1 - alpha) * sensorEvent.values[2]
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateOrientation(currentTime: Long) {
        // getRotationMatrix returns false when the gravity and magnetic vectors give no usable
        // matrix, for example while magneticValues are still zero before any reading arrives. In
        // that case nothing is updated.
        if (SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                gravityValues,
                magneticValues
            )
        ) {
            // getOrientation fills orientationValues in place and returns it. Index 1 is pitch and
            // index 2 is roll, both in radians.
            orientationValues = SensorManager.getOrientation(rotationMatrix, orientationValues)
            val azimuth = orientationValues[0]
            val pitchVal = orientationValues[1]
            val rollVal = orientationValues[2]

            // Throttle example: with lastUpdateTime at 1000, an event at 1030 is skipped (30 ms)
            // and one at 1060 redraws (60 ms > 50).
            if (currentTime - lastUpdateTime > updateInterval) {
                Math.toDegrees(azimuth.toDouble()).toFloat()
                // Converts radians to degrees, so 0.5236 rad becomes about 30.0.
                pitch = Math.toDegrees(pitchVal.toDouble())
                    .toFloat() + 0.0f
                roll = Math.toDegrees(rollVal.toDouble()).toFloat() + 0.0f

                // Moves the throttle window only when a redraw actually happens.
                lastUpdateTime = currentTime

                // The live path also refreshes the frozen copies, so pausing keeps exactly the
                // last angles shown.
                if(updating) {
                    frozenPitch = pitch
                    frozenRoll = roll
                    binding.circleView.updateOrientation(pitch, roll)
                    binding.horizontalScale.update(pitch, roll)
                    binding.verticalScale.update(pitch, roll)
                }else{
                    binding.circleView.updateOrientation(frozenPitch, frozenRoll)
                    binding.horizontalScale.update(frozenPitch, frozenRoll)
                    binding.verticalScale.update(frozenPitch, frozenRoll)
                }
                // The text always uses the live angles and drops the sign: a pitch of -3.456 shows
                // as "X: 3.46°". The decimal separator follows the default locale.
                binding.lengthText.text = "X: ${String.format("%.2f", abs(pitch))}\u00b0"
                binding.unitLabel.text = "Y: ${String.format("%.2f", abs(roll))}\u00b0"

            }

        }

    }
    companion object {
        /**
         * Seeds lastUpdateTime.
         */
        const val INITIAL_STATE = 0
    }
}
