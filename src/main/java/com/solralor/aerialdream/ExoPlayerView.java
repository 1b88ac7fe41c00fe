/*
 * Drives one looping player that draws onto this surface and reads its videos through a
 * size-capped cache on disk. The cache size must be set before play, which builds the cache, an
 * HTTP-backed data source and one media source per video, then starts playback. release frees both
 * player and cache. The MediaPlayerControl methods let a progress bar or controller read and steer
 * the same player.
 */
package com.solralor.aerialdream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.List;

/**
 * Plays a list of videos in turn, repeating it, and reads them through a cache of the set size.
 */
public class ExoPlayerView extends SurfaceView implements MediaController.MediaPlayerControl {

    private final ExoPlayer mPlayer;

    private int mCacheSize;

    @Nullable
    private SimpleCache mCache;

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The player draws to this view and, with repeat-all, starts the list over after its last
        // video.
        mPlayer = new ExoPlayer.Builder(context).build();
        mPlayer.setVideoSurfaceView(this);
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    /**
     * Megabytes of video that the next {@link #play} may keep in the cache.
     */
    public void setCacheSize(int cacheSize) {
        // Read only in play, so a change takes effect at the next play.
        mCacheSize = cacheSize;
    }

    /**
     * The listener hears when the player is ready and when the next video starts.
     */
    public void addListener(@NonNull Player.Listener listener) {
        mPlayer.addListener(listener);
    }

    /**
     * Plays the videos (http addresses, each with its place as the item's tag) in turn.
     */
    public void play(@NonNull List<MediaItem> videos) {
        // Megabytes become bytes in long arithmetic: 100 gives 104,857,600, while 2048 would
        // overflow int. Zero lets the evictor keep nothing, so a replay downloads again.
        mCache = new SimpleCache(new File(getContext().getCacheDir(), "video"),
                new LeastRecentlyUsedCacheEvictor(mCacheSize * 1024L * 1024L),
                new StandaloneDatabaseProvider(getContext()));
        // Reads go to the cache first and fall back to HTTP on a miss.
        CacheDataSource.Factory source = new CacheDataSource.Factory().setCache(mCache)
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(source);
        for (MediaItem video : videos) {
            mPlayer.addMediaSource(factory.createMediaSource(video));
        }
        mPlayer.prepare();
        mPlayer.play();
    }

    public void release() {
        // The player is released before the cache, so nothing is loading when the cache goes;
        // clearing the field makes a second release skip the cache.
        mPlayer.release();
        if (mCache != null) {
            mCache.release();
            mCache = null;
        }
    }

    @Override
    public void start() {
        mPlayer.play();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public int getDuration() {
        // An unknown duration comes back negative from the player and is reported as 0.
        return (int) Math.max(0, mPlayer.getDuration());
    }

    @Override
    public int getCurrentPosition() {
        return (int) mPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        mPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mPlayer.getBufferedPercentage();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mPlayer.getAudioSessionId();
    }
}
