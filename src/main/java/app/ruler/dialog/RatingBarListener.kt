/*
 * Reacts to changes on a RatingDialog's rating bar. It stores the value on the dialog, picks the
 * face image for both sides by tier, shows or hides the comment field, and enables the subtitle.
 * Every change writes into dialog.binding, so the listener must be attached only after the binding
 * is inflated, as RatingDialog.onViewCreated does.
 */
package app.ruler.dialog

import android.view.View
import android.widget.RatingBar
import app.ads.RemoteConfig
import com.zalnovex.arruler.tapemeasure.R

class RatingBarListener(dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {

    val dialog = dialog
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {

        // Stored whether the change came from the user or from code.
        dialog.rating = rating
        // Tiers: 5 is great, 4 up to 4.5 is good, and anything below 4 is poor.
        if (rating == 5f) {
            dialog.binding.photoLeft.setImageResource(R.drawable.ic_rating_great)
            dialog.binding.photoRight.setImageResource(R.drawable.ic_rating_great)
        } else if (rating >= 4f) {
            dialog.binding.photoLeft.setImageResource(R.drawable.ic_rating_good)
            dialog.binding.photoRight.setImageResource(R.drawable.ic_rating_good)
        } else {
            dialog.binding.photoLeft.setImageResource(R.drawable.ic_rating_poor)
            dialog.binding.photoRight.setImageResource(R.drawable.ic_rating_poor)
        }

        // A rating of 4 falls in this branch, so it shows the good image and can still reveal the
        // comment field. When the remote flag is off, the field keeps its current visibility.
        if (rating <= 4f) {
            // Creates the shared RemoteConfig on first use.
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig()
            }
            val remoteConfig = RemoteConfig.instance!!
            if (remoteConfig.getBoolean("android_pass_review_app")) {
                dialog.binding.commentInput.visibility = View.VISIBLE
            }
        } else {
            dialog.binding.commentInput.visibility = View.GONE
        }
        // Any change, even to 0, enables the subtitle and makes it fully opaque.
        dialog.binding.subtitle.isEnabled = true
        dialog.binding.subtitle.alpha = 1.0f
    }
}
