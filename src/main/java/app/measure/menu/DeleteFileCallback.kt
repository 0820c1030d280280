/*
 * Deletes the image file at path once the confirmation dialog calls onDismiss, and toasts a
 * localized success or failure message containing the name from FileNames.nameOf. onResult ignores
 * the confirm flag, so all the work happens on dismiss. Afterwards the fragment is told to reload
 * its items and an ad.
 */
package app.measure.menu

import app.ruler.dialog.MessageDialog
import android.widget.Toast
import com.zalnovex.arruler.tapemeasure.R
import files.FileNames
import java.io.File
import java.io.IOException

class DeleteFileCallback(private val fragment: MeasureListFragment, private val path: String): MessageDialog.ConfirmListener {
    override fun onDismiss() {
        val file=File(path)
        try {
            // A missing file is reported with the same failure toast as a failed delete.
            if (file.exists()) {
                // File.delete reports failure by returning false rather than by throwing, which is
                // why this branch exists.
                if (file.delete()) Toast.makeText(
                    fragment.requireContext(),
                    String.format(fragment.getString(R.string.txt_complete_delete_file), FileNames.nameOf(file)),
                    Toast.LENGTH_LONG
                ).show() else {
                   Toast.makeText(
                        fragment.requireContext(),
                        String.format(fragment.getString(R.string.txt_failed_delete_file), FileNames.nameOf(file)),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                Toast.makeText(
                    fragment.requireContext(), String.format(fragment.getString(R.string.txt_failed_delete_file),
                        FileNames.nameOf(file)),Toast.LENGTH_LONG
                ).show()
            }
        }catch (e:IOException){
            e.printStackTrace()
            Toast.makeText(
                fragment.requireContext(), String.format(fragment.getString(R.string.txt_failed_delete_file),
                    FileNames.nameOf(file)),Toast.LENGTH_LONG
            ).show()
        }catch (e:NullPointerException){
            e.printStackTrace()
            Toast.makeText(
                fragment.requireContext(), String.format(fragment.getString(R.string.txt_failed_delete_file),
                    FileNames.nameOf(file)),Toast.LENGTH_LONG
            ).show()
        }

        // Both calls run after any of the toasts, including the caught-exception paths, so the
        // list is refreshed whether or not the file was removed. An exception not caught above,
        // such as a SecurityException from delete, skips both calls.
        fragment.refreshItems()

        fragment.loadAd()
    }

    override fun onResult(isConfirm: Boolean) {

    }


}
