/*
 * Plays a looping list of aerial videos as a full-screen, non-interactive dream. Attaching to the
 * window inflates the screen and copies the saved settings into the binding. Dreaming started
 * builds the list and starts playback, and dreaming stopped releases player and cache. As the
 * player's listener, the dream hides the loading view once ready and captions each new video with
 * its place.
 */
package com.solralor.aerialdream;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.dreams.DreamService;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.solralor.aerialdream.databinding.AerialDreamBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The daydream: full-screen aerial videos with a clock, their place and a progress bar over them.
 */
public class AerialDream extends DreamService implements Player.Listener {

    private AerialDreamBinding mBinding;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Not interactive, so the system ends the dream on user input instead of passing it to the
        // views.
        setInteractive(false);
        setFullscreen(true);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        mBinding = AerialDreamBinding.inflate(LayoutInflater.from(this));
        mBinding.setShowClock(preferences.getBoolean("show_clock", true));
        mBinding.setShowLocation(preferences.getBoolean("show_location", true));
        mBinding.setShowProgress(preferences.getBoolean("show_progress", false));
        mBinding.setCacheSize(preferences.getInt("cache_size", 100));
        // Hands the player to the progress bar as its controller, so the bar tracks position and
        // buffering.
        mBinding.videoView0.setController(mBinding.videoView0.videoView);
        // Applies the settings now, so the cache size reaches the player before onDreamingStarted
        // calls play.
        mBinding.executePendingBindings();
        setContentView(mBinding.getRoot());
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        // The arrays are parallel: locations[i] names the place of urls[i], so locations needs at
        // least as many entries.
        String[] urls = getResources().getStringArray(R.array.video_urls);
        String[] locations = getResources().getStringArray(R.array.video_locations);
        List<MediaItem> videos = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            videos.add(new MediaItem.Builder().setUri(urls[i]).setTag(locations[i]).build());
        }
        // The listener goes on before play, so the first video's transition and caption are heard.
        mBinding.videoView0.videoView.addListener(this);
        mBinding.videoView0.videoView.play(videos);
    }

    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();
        mBinding.videoView0.videoView.release();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only the first ready state matters; later buffering never brings the loading view back.
        if (state == Player.STATE_READY) {
            mBinding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem video, int reason) {
        if (video != null) {
            // The tag is the place name set in onDreamingStarted; a null item leaves the caption
            // unchanged.
            mBinding.videoView0.location.setText((String) video.localConfiguration.tag);
        }
    }
}
