package app.measure.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.databinding.VideoPlayerBinding
import model.ManualPage
import com.google.gson.Gson

internal class TutorialFragment : Fragment() {
    private lateinit var binding: VideoPlayerBinding
    private var player: ExoPlayer? = null
    private lateinit var mData: ManualPage


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState : Bundle?): View {
        binding = VideoPlayerBinding.inflate(inflater, container, false)
        // The tutorial item comes as JSON under "tutorial_json"; requireArguments throws if the
        // fragment was created without arguments.
        mData = Gson().fromJson(
            requireArguments().getString("tutorial_json"),
            ManualPage::class.java
        )
        return binding.root
    }

    override fun onDetach()  {
        super.onDetach()
        // Playback is stopped on detach; pause and play follow onPause and onResume so the video
        // only runs while visible.
        player?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view builds its own player, so it is released with the view.
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new player is built for each view (and released with it); it loops the raw video, hides
        // the controls, and is prepared last after the media item and view are set.
        player = ExoPlayer.Builder(requireContext()).build()
        val videoUri = RawResourceDataSource.buildRawResourceUri(mData.videoRes)

        player?.setMediaItem(MediaItem.fromUri(videoUri))
        player?.repeatMode = Player.REPEAT_MODE_ALL
        binding.playerView.player = player
        binding.playerView.useController = false
        binding.titleText.text = mData.title
        binding.descriptionText.text = mData.description
        player?.prepare()
    }
}
