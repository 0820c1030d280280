/*
 * Shows one captured image whose file path arrives in the launching intent, and lets the user
 * rename it, share it, or copy it into the shared image collection. The fields imagePath,
 * fileName, fromHome and isDirty are the state that onCreate, the rename listener, onBackPressed
 * and the companion's handleShareOrDownload all read. The binding field is lateinit and is
 * assigned in onCreate, so every other member that touches the views needs onCreate to have run
 * first. Button clicks go to dispatcher objects that are built with this activity and an integer
 * selector.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig
import app.ads.AdManager
import app.ads.RemoteConfig
import app.databinding.ActivityShowCaptureBinding
import files.FileNames
import app.rating.isAdCooldownOver
import app.rating.setFullscreen
import app.ruler.callbacks.ActionClick
import app.ruler.callbacks.ActionClickDispatcher
import app.ruler.callbacks.ActionClickListener3
import app.ruler.callbacks.ActionRunnable
import app.ruler.callbacks.AppConstants
import app.ruler.callbacks.CaptureDialogCallback
import app.ruler.callbacks.ClickDispatcher
import app.ruler.callbacks.DialogClick
import app.ruler.callbacks.CaptureActivityListener
import app.ruler.callbacks.HomeCaptureConstantReader
import app.ruler.callbacks.MenuNavigationAction
import app.ruler.callbacks.MultiActivityConstantReader
import app.ruler.callbacks.MultiClickListener
import app.ruler.callbacks.SelectUnitCaptureReader
import app.ruler.callbacks.ShowCaptureConstantReader
import app.ruler.dialog.MessageDialog
import app.ruler.dialog.RenameDialogFragment
import com.zalnovex.arruler.tapemeasure.R
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.launch

class ShowCaptureActivity : BaseActivity() {
    /**
     * Set in onCreate from the KEY_PATH_FILE extra, and read again by the rename dialog and by
     * handleShareOrDownload.
     */
    var imagePath: String = ""
    /**
     * Set once in onCreate from imagePath. onBackPressed compares it with the shown label to
     * detect a rename, and the rename listener uses it as the text to replace inside imagePath.
     */
    var fileName: String = ""
    var fromHome: Boolean = false
    /**
     * Read by onBackPressed and by the rename listener. Within this class it is only ever reset to
     * false, when a renamed path does not exist.
     */
    var isDirty: Boolean = false
    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityShowCaptureBinding

    override fun finish() {
        super.finish()
        // Mirrors the transition that onCreate applies, so only captures not opened from home
        // animate on exit.
        if (!fromHome) overridePendingTransition(R.anim.demo_slide_from_left, R.anim.demo_slide_to_right)
    }

    /**
     * Looks for the target in the source's own directory with ".jpg" appended, so the name "desk"
     * becomes parent/desk.jpg. It returns false with a toast if that target exists and false if
     * the source is missing. Otherwise it returns the result of renameTo, and any caught exception
     * also gives false.
     */
    fun renameImageFile(selectedImage: File, imageName: String): Boolean {
        try {
            val destination = File(selectedImage.parentFile, "$imageName.jpg")
            if (destination.exists()) {
                Toast.makeText(this, String.format(getString(R.string.str_image_exist),imageName), Toast.LENGTH_LONG).show()
                return false
            }
            if (selectedImage.exists()) {
                return selectedImage.renameTo(destination)
            }
        } catch (ignored: IOException) {
        } catch (ignored: NullPointerException) {
        }
        return false
    }

    /**
     * The dialog receives the current path and the label text as arguments. The listener only
     * updates the label and the save icon; it renames nothing on disk itself.
     */
    fun showRenameDialog() {
        val renameDialogFragment = RenameDialogFragment()
        renameDialogFragment.setRenameListener(object : RenameDialogFragment.RenameListener {
            override fun onNameChanged(newName: String) {
                binding.tvFileName.text = newName
                // replace swaps every occurrence of the old name in the path. For example,
                // "/pics/cap1.jpg" with fileName "cap1" and newName "room" gives "/pics/room.jpg".
                val newPath = imagePath.replace(fileName, newName)
                val file = File(newPath)
                // When a file already exists at the derived path, such as the unchanged original
                // name, the icon is ic_save_insert. It is ic_save when the capture was not opened
                // from home and nothing is dirty.
                if (file.exists()) {
                    binding.btnSave.setImageResource(R.drawable.ic_save_insert)
                    if (!fromHome && !isDirty) binding.btnSave.setImageResource(R.drawable.ic_save)
                } else {
                    binding.btnSave.setImageResource(R.drawable.ic_save)
                    isDirty = false
                }
            }
        })

        val bundle = Bundle()
        bundle.putString("KEY_PATH_FILE", imagePath)
        bundle.putString("KEY_CURRENT_NAME", binding.tvFileName.text.toString())
        renameDialogFragment.arguments = bundle

        // isAdded guards against showing twice. Any exception from show is swallowed, so the
        // dialog then just does not appear.
        try {
            if (!renameDialogFragment.isAdded) {
                renameDialogFragment.show(
                    supportFragmentManager, ""
                )
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * super.onBackPressed is never called, so the default back handling never runs; leaving
     * happens only through finish here or through the dialog's dismiss listener.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // A renamed capture opened from home asks first; otherwise home captures and dirty captures leave directly
        if (!fromHome || binding.tvFileName.text.toString() == fileName) {
            // A capture that was not opened from home and is not dirty skips this block and gets
            // the save warning dialog. A capture from home with its original name leaves here.
            if (fromHome || isDirty) {
                if (fromHome) {
                    val sharedPref = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
                    if (sharedPref.getBoolean("SETTINGS_IS_PRO", false).not()) {
                        // This applies only to non-pro users, when the remote flag is on and the
                        // cooldown has passed. After showing the interstitial the method returns
                        // without calling finish here.
                        if (RemoteConfig.isEnabled("android_inter_show_capture") && isAdCooldownOver()) {
                            AdManager.getInstance(applicationContext).showInterstitialAd(this, null, MenuNavigationAction(this,1), CaptureDialogCallback(this, 0))
                            return
                        }
                    }
                }
                finish()
                return
            }
        }

        val title = getString(R.string.str_save_image_warning)
        val positiveBtn = getString(R.string.lbl_yes)

        // Dismissal is handed to a CaptureActivityListener that wraps this activity. The bundle
        // keys carry the warning title and the positive button label.
        val messageDialog = MessageDialog()
        messageDialog.setOnDismissBack(CaptureActivityListener(this@ShowCaptureActivity))
        val bundle = Bundle()
        bundle.putString("KEY_TITLE_POPUP", title)
        bundle.putString("KEY_ACTION_POSITIVE", positiveBtn)
        messageDialog.arguments = bundle

        try {
            if (!messageDialog.isAdded) {
                messageDialog.show(
                    supportFragmentManager, ""
                )
            }
        } catch (ignored: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowCaptureBinding.inflate(layoutInflater)

        if (intent != null) {
            // If the extra is absent, toString on null yields the text "null", and that becomes
            // the path.
            imagePath = intent.getStringExtra("KEY_PATH_FILE").toString()
            fromHome = intent.getStringExtra("KEY_FROM_ACTION").toString() == "home"

        }

        // The transition is set before setContentView. finish repeats the same check on exit.
        if (!fromHome) overridePendingTransition(R.anim.demo_slide_from_left, R.anim.demo_slide_to_right)

        setContentView(binding.root)
        setFullscreen(this)
        // fileName is derived from imagePath here, so imagePath must already be read from the
        // intent.
        fileName = FileNames.baseName(File(imagePath))
        binding.tvFileName.text = fileName
        // Lets the photo view zoom out to half of its fitted size.
        binding.photoView.minimumScale = 0.5f

        val sharedPref = getSharedPreferences("ABI_APP_RULER_SETTINGS", MODE_PRIVATE)
        // Ad loading happens only for non-pro users while AppConstants.isFirstLaunch is true. In
        // every other case the banner view is hidden.
        if (sharedPref.getBoolean("SETTINGS_IS_PRO", false).not() && AppConstants.isFirstLaunch) {
            val adsName = RemoteConfig.getValue("android_ad_show_capture").asString()
            // The remote value is matched case-insensitively as a substring, so
            // "Banner_Collapsible" loads a banner and any value without "banner" hides the view.
            if (adsName.lowercase(Locale.getDefault()).contains("banner")) {
                AdManager.getInstance(this).loadBanner(
                    this,
                    "ca-app-pub-0000000000000000/0000000000",
                    4, binding.bannerView, null
                )
            } else binding.bannerView.visibility = View.GONE
            if (RemoteConfig.isEnabled("android_inter_show_capture") && AppConstants.isFirstLaunch) {
                AdManager.getInstance(applicationContext).loadInterstitial(
                    AdConfig("ca-app-pub-0000000000000000/0000000000",6),
                    ShowCaptureConstantReader(),
                    SelectUnitCaptureReader(1),
                    1
                )
            }
        } else binding.bannerView.visibility = View.GONE

        // This second interstitial load runs for non-pro users on first launch when either remote
        // flag is on. With the show-capture flag on, both loads run.
        if (sharedPref.getBoolean("SETTINGS_IS_PRO", false).not()) {
            if (RemoteConfig.isEnabled("android_inter_physical_ruler") || RemoteConfig.isEnabled("android_inter_show_capture")) {
                if (AppConstants.isFirstLaunch) {
                    AdManager.getInstance(applicationContext).loadInterstitial(
                        AdConfig("ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/0000000000"),
                        HomeCaptureConstantReader(1),
                        MultiActivityConstantReader(2),
                        1
                    )
                }
            }
        }

        // A capture opened from home starts with the insert-style save icon, matching the state
        // the rename listener restores.
        if (fromHome) binding.btnSave.setImageResource(R.drawable.ic_save_insert)

        // What each click does is decided inside these dispatcher classes, based on the integer
        // each one is given.
        binding.btnBack.setOnClickListener(ClickDispatcher(this, 3))

        binding.btnSave.setOnClickListener(ActionClickDispatcher(this,5))
        binding.btnShare.setOnClickListener(ActionClick(this, 1))
        binding.btnDownload.setOnClickListener(DialogClick(this, 1))
        binding.tvFileName.setOnClickListener(ActionClickListener3(this, 4))
        binding.btnDelete.setOnClickListener(MultiClickListener(this, 4))

        lifecycleScope.launch {
            // The coroutine only posts the runnable, which then runs on the main thread about 60
            // ms later.
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this@ShowCaptureActivity, 2),60)
        }
    }



    /** Told of the name typed in the rename dialog; the confirmed (or restored) name comes through onRenamed. */
    interface NameChangeListener {
        fun onNameChanged(newName: String)
        /**
         * The default delegates to onNameChanged, so an implementer needs to supply only that
         * method.
         */
        fun onRenamed(newName: String) = onNameChanged(newName)
    }

    companion object {
        /**
         * These two strings are the only type values that handleShareOrDownload acts on.
         */
        const val ACTION_DOWNLOAD = "download"
        const val ACTION_SHARE = "share"
        const val unusedCounter = 0

        /**
         * The overlay is hidden for every call. Any type other than the two constants does nothing
         * beyond that.
         */
        fun handleShareOrDownload(activity: ShowCaptureActivity, type: String) {
            activity.binding.layoutOverlay.visibility = View.GONE
            if (type == ACTION_SHARE) {
                val shareImagePath = activity.imagePath
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under its configured paths. Otherwise getUriForFile throws
                // IllegalArgumentException, which is not caught here.
                val photoURI = FileProvider.getUriForFile(activity, "com.arruler.cam.measure.provider", File(shareImagePath))
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                // The send intent is started directly, without a chooser.
                activity.startActivity(shareIntent)
            }
            if (type == ACTION_DOWNLOAD) {
                val shareImagePath = activity.imagePath
                val imageName = FileNames.baseName(File(shareImagePath))
                // Null when the file is missing or not decodable; then nothing is inserted and the
                // failure toast shows.
                val bitmap = BitmapFactory.decodeFile(shareImagePath)
                // Width and height are added only when decoding succeeded; the display name always
                // gets ".jpg".
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$imageName.jpg")
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    if (bitmap != null) {
                        put(MediaStore.MediaColumns.WIDTH, bitmap.width)
                        put(MediaStore.MediaColumns.HEIGHT, bitmap.height)
                    }
                }

                val contentResolver = activity.contentResolver
                // On Android Q and later the copy goes to Pictures/CameraRuler on the primary
                // external volume. Older versions use the default external images collection with
                // no relative path.
                val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "CameraRuler")
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                var fos: OutputStream? = null
                try {
                    Objects.requireNonNull(bitmap)
                    val uri = contentResolver.insert(collection, values)
                    if (uri != null) {
                        fos = contentResolver.openOutputStream(uri)
                    }
                    if (fos != null) {
                        // The decoded bitmap is re-encoded as JPEG at quality 100, so the saved
                        // copy is a new encoding rather than a byte copy of the file.
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                    }
                    // If insert returned null or the stream could not be opened, fos is null. This
                    // check then throws and shows the failure toast instead of the success one.
                    Objects.requireNonNull(fos)
                    Toast.makeText(
                        activity, String.format(activity.getString(R.string.str_save_success),imageName), Toast.LENGTH_LONG
                    )
                        .show()
                } catch (e: Exception) {
                    Toast.makeText(
                        activity, String.format(activity.getString(R.string.str_save_failed),imageName), Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }
}
