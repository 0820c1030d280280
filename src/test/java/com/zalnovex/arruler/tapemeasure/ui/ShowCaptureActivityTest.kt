/*
 * Robolectric tests of ShowCaptureActivity, opened on a small JPEG in filesDir/CameraRuler.
 * KEY_FROM_ACTION says whether the capture is fresh from the AR ruler (arruler) or was opened from
 * home. The rename dialog changes only the shown name; btnSave then renames the file on disk,
 * refuses names that are taken, and keeps imagePath in step. Sharing goes through a FileProvider
 * URI and downloading writes a JPEG to the media store. Back may show an interstitial or a
 * MessageDialog warning: declining the warning deletes a fresh capture, and confirming it saves
 * the new name.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.ruler.dialog.MessageDialog
import app.ruler.dialog.RenameDialogFragment
import com.zalnovex.arruler.tapemeasure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

/** Jobs 21-23: viewing and renaming a capture, sharing or downloading it, and leaving the screen. */
@RunWith(RobolectricTestRunner::class)
class ShowCaptureActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.filesDir, "CameraRuler")
    /**
     * Written again in every setUp as IMG_1.jpg, a 64x48 JPEG, so tests may delete or rename it.
     */
    private lateinit var capture: File

    @Before
    fun setUp() {
        // Ad state is reset and the first-open flag is cleared before each test.
        StartFixture.reset()
        StartFixture.returning()
        // The folder must exist before the file can be written into it.
        dir.mkdirs()
        capture = File(dir, "IMG_1.jpg")
        capture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun open(from: String): ShowCaptureActivity {
        val intent = Intent(app, ShowCaptureActivity::class.java).putExtra("KEY_PATH_FILE", capture.absolutePath).putExtra("KEY_FROM_ACTION", from)
        return Robolectric.buildActivity(ShowCaptureActivity::class.java, intent).setup().get()
    }

    /** Types the name in the open rename dialog and taps its OK button (the view with id cancel). */
    private fun typeAndConfirm(a: ShowCaptureActivity, name: String): RenameDialogFragment {
        // single() fails unless exactly one rename dialog is attached.
        val d = a.supportFragmentManager.fragments.filterIsInstance<RenameDialogFragment>().single()
        d.binding.editText.setText(name)
        d.binding.cancel.performClick()
        // Idling lets the dialog's dismissal and any posted work finish before the caller checks
        // the result.
        ShadowLooper.idleMainLooper()
        return d
    }

    @Test
    fun renameRefusesEmptyAndTakenNamesThenSaveRenamesTheFile() {
        // This second file makes IMG_2 a taken name for the duplicate check.
        File(dir, "IMG_2.jpg").writeBytes(ByteArray(10))
        val a = open("home")
        assertEquals("IMG_1", a.binding.tvFileName.text.toString())
        a.binding.tvFileName.performClick()
        // An empty name keeps the dialog open and shows the enter-name error.
        var d = typeAndConfirm(a, "")
        assertEquals(View.VISIBLE, d.binding.tvErr.visibility)
        assertEquals(a.getString(R.string.enter_name), d.binding.tvErr.text.toString())
        d = typeAndConfirm(a, "IMG_2")
        assertEquals(String.format(a.getString(R.string.the_file_name_s_already_exists), "IMG_2"), d.binding.tvErr.text.toString())
        // A free name closes the dialog and updates the shown name; the file is renamed only when
        // save is tapped.
        typeAndConfirm(a, "kitchen")
        assertTrue(a.supportFragmentManager.fragments.none { it is RenameDialogFragment })
        assertEquals("kitchen", a.binding.tvFileName.text.toString())

        a.binding.btnSave.performClick()
        assertFalse(capture.exists())
        assertTrue(File(dir, "kitchen.jpg").exists())
        assertEquals(File(dir, "kitchen.jpg").absolutePath, a.imagePath)
        assertEquals(a.getString(R.string.saved_image).format("kitchen"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveRefusesANameTakenSinceTheDialogAndKeepsTheFile() {
        val a = open("home")
        a.binding.btnDelete.performClick()
        typeAndConfirm(a, "kitchen")
        // The name was free when the dialog closed, but this file takes it before save runs, so
        // save must check again; it keeps the original file and path.
        File(dir, "kitchen.jpg").writeBytes(ByteArray(10))
        a.binding.btnSave.performClick()
        assertTrue(capture.exists())
        assertEquals(String.format(a.getString(R.string.str_image_exist), "kitchen"), ShadowToast.getTextOfLatestToast())
        assertEquals(capture.absolutePath, a.imagePath)
    }

    @Test
    fun aSecondRenameKeepsTheCaptureInItsFolder() {
        val a = open("home")
        // Each round opens the dialog, names the file and saves it, so the second save starts from
        // Camera.jpg.
        for (name in listOf("Camera", "photo")) {
            a.binding.tvFileName.performClick()
            typeAndConfirm(a, name)
            a.binding.btnSave.performClick()
        }
        // the old name "Camera" also occurs in the folder name CameraRuler
        assertEquals(File(dir, "photo.jpg").absolutePath, a.imagePath)
        // The file must really exist at the new path, not only be recorded there.
        assertTrue(File(a.imagePath).exists())
    }

    @Test
    fun saveOfACaptureGoneMeanwhileSaysNothing() {
        val a = open("home")
        a.binding.tvFileName.performClick()
        typeAndConfirm(a, "kitchen")
        // Removing the file after the rename makes the save fail without a toast, and fileName
        // stays IMG_1.
        capture.delete()
        a.binding.btnSave.performClick()
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals("IMG_1", a.fileName)
    }

    @Test
    fun savingAnUnchangedFreshCaptureToastsOnceThenBackLeaves() {
        // A fresh capture saved under its own name shows the saved toast once; a second save shows
        // nothing, and back then finishes without a warning and keeps the file.
        val a = open("arruler")
        a.binding.btnSave.performClick()
        a.binding.btnSave.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(a.getString(R.string.saved_image).format("IMG_1"), ShadowToast.getTextOfLatestToast())
        a.binding.btnBack.performClick()
        assertTrue(a.isFinishing)
        assertTrue(capture.exists())
    }

    @Test
    fun shareSendsTheCaptureThroughTheFileProvider() {
        val a = open("home")
        a.binding.btnShare.performClick()
        // The share intent is the next activity the screen started.
        val sent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.arruler.cam.measure.provider", uri.authority)
        // Reading the URI through the content resolver returns as many bytes as the file holds, so
        // the provider serves this capture.
        assertEquals(capture.length(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes().size.toLong() })
    }

    @Test
    fun downloadWritesAJpegToPicturesCameraRuler() {
        val a = open("home")
        val resolver = shadowOf(a.contentResolver)
        var closed = false
        // close only sets a flag, so the bytes stay readable and the test can see that the
        // activity closed the stream.
        val out = object : ByteArrayOutputStream() { override fun close() { closed = true } }
        // the first row the media store hands out
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), 1), out)
        a.binding.btnDownload.performClick()
        // Exactly one insert is made, and its values carry the file name, the Pictures/CameraRuler
        // path and the bitmap width of 64.
        val values = resolver.insertStatements.single().contentValues
        assertEquals("IMG_1.jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures/CameraRuler", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(64, values.getAsInteger(MediaStore.MediaColumns.WIDTH))
        assertTrue(out.size() > 0 && closed)
        assertEquals(String.format(a.getString(R.string.str_save_success), "IMG_1"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backFromHomeLeavesThroughTheInterstitialThenDirectlyWithinItsCooldown() {
        val a = open("home")
        a.binding.btnBack.performClick()
        // From home, back does not finish the screen at once.
        assertFalse(a.isFinishing)
        // the interstitial loaded with the screen shows after 500 ms and closes
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(a.isFinishing)
        // A second screen opened right afterwards falls within the cooldown, so its back finishes
        // without an ad.
        val again = open("home")
        again.binding.btnBack.performClick()
        assertTrue(again.isFinishing)
        assertTrue(capture.exists())
    }

    @Test
    fun backOnAFreshCaptureWarnsAndDecliningDeletesIt() {
        val a = open("arruler")
        // Back on a fresh capture shows the save warning instead of finishing.
        a.binding.btnBack.performClick()
        assertFalse(a.isFinishing)
        val warning = a.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single()
        assertEquals(a.getString(R.string.str_save_image_warning), warning.binding.title.text.toString())
        // Declining the warning finishes the screen and deletes the capture.
        warning.binding.btnNegative.performClick()
        assertTrue(a.isFinishing)
        assertFalse(capture.exists())
    }

    @Test
    fun backAfterARenameFromHomeWarnsAndConfirmingSavesTheName() {
        val a = open("home")
        a.binding.tvFileName.performClick()
        typeAndConfirm(a, "garden")
        a.binding.btnBack.performClick()
        // A rename from home that has not been saved also makes back warn; the positive button
        // renames the file to garden.jpg.
        a.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single().binding.btnPositive.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(File(dir, "garden.jpg").exists())
        assertFalse(capture.exists())
    }
}
