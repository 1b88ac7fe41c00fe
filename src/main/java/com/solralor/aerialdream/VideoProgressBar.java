/*
 * Polls its controller once a second while attached, setting max, progress and buffered progress.
 */
package com.solralor.aerialdream;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * Shows its controller's position of the duration, and the buffered share as secondary progress.
 */
public class VideoProgressBar extends ProgressBar implements Runnable {

    private static final long UPDATE_INTERVAL = 1000;

    @Nullable
    private MediaController.MediaPlayerControl mController;

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Updates follow this controller while the bar is attached; null stops them.
     */
    public void setController(@Nullable MediaController.MediaPlayerControl controller) {
        mController = controller;
        // Cancels any pending tick first so only one update loop runs.
        removeCallbacks(this);
        if (isAttachedToWindow()) {
            run();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no tick stays posted to a detached view.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        if (mController == null) {
            return;
        }
        int duration = mController.getDuration();
        setMax(duration);
        setProgress(mController.getCurrentPosition());
        // Example: duration 2000 with 50 percent buffered gives secondary progress 1000.
        setSecondaryProgress(duration * mController.getBufferPercentage() / 100);
        // Each tick posts the next; the loop ends when the controller is null or the view
        // detaches.
        postDelayed(this, UPDATE_INTERVAL);
    }
}
