/*
 * Concrete video_view binding that turns three boolean inputs into VISIBLE or GONE for the clock,
 * the location label and the progress bar. It passes the controller to the progress bar and the
 * cache size to the ExoPlayerView. Each setter stores its value, sets one bit in mDirtyFlags under
 * the instance lock, notifies observers and requests a rebind. executeBindings snapshots and
 * clears the bits, then touches only the views whose bit, or the full-refresh bit 0x20, is set. No
 * observable fields are watched, so onFieldChange always returns false.
 */
package com.solralor.aerialdream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.aerialdream.BR;

public class VideoViewBindingImpl extends VideoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings records just the five views
        // that carry bindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The progress bar is held privately; its visibility comes from showProgress and its
     * controller from controller.
     */
    @NonNull
    private final com.solralor.aerialdream.VideoProgressBar mboundView4;

    public VideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 the root FrameLayout, 1 the ExoPlayerView, 2 location, 3 clock, 4 the
        // progress bar. The private constructor casts each in turn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching onFieldChange below.
        super(bindingComponent, root, 0
            , (android.widget.TextClock) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.solralor.aerialdream.ExoPlayerView) bindings[1]
            );
        // Each bound view's tag is reset to null; then root is tagged with this binding and
        // invalidateAll queues the first full bind.
        this.clock.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.solralor.aerialdream.VideoProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so after this call all five outputs
                // are written once.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids are cast to the setter's parameter type. A null for a boolean or int input
        // throws NullPointerException on unboxing, while controller accepts null. Other ids return
        // false.
        if (BR.showProgress == variableId) {
            setShowProgress((boolean) variable);
        }
        else if (BR.showClock == variableId) {
            setShowClock((boolean) variable);
        }
        else if (BR.showLocation == variableId) {
            setShowLocation((boolean) variable);
        }
        else if (BR.controller == variableId) {
            setController((android.widget.MediaController.MediaPlayerControl) variable);
        }
        else if (BR.cacheSize == variableId) {
            setCacheSize((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowProgress(boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            // The bits are 0x1 showProgress, 0x2 showClock, 0x4 showLocation, 0x8 controller and
            // 0x10 cacheSize.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    @Override
    public void setShowClock(boolean ShowClock) {
        this.mShowClock = ShowClock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showClock);
        super.requestRebind();
    }

    @Override
    public void setShowLocation(boolean ShowLocation) {
        this.mShowLocation = ShowLocation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLocation);
        super.requestRebind();
    }

    @Override
    public void setController(@Nullable android.widget.MediaController.MediaPlayerControl Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setCacheSize(int CacheSize) {
        this.mCacheSize = CacheSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cacheSize);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets setters that run during this bind mark
        // fresh work for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;
        boolean showClock = mShowClock;
        boolean showLocation = mShowLocation;
        android.widget.MediaController.MediaPlayerControl controller = mController;
        int cacheSize = mCacheSize;
        int showClockViewVISIBLEViewGONE = 0;
        int showProgressViewVISIBLEViewGONE = 0;
        int showLocationViewVISIBLEViewGONE = 0;

        // This runs when showProgress (0x1) or the full refresh (0x20) is flagged. For example,
        // after setShowProgress(false) dirtyFlags is 0x1, so the progress bar gets View.GONE.
        if ((dirtyFlags & 0x21L) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                    if (showProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read showProgress ? View.VISIBLE : View.GONE
                showProgressViewVISIBLEViewGONE = ((showProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The clock follows the same pattern with mask 0x22: true gives View.VISIBLE, false gives
        // View.GONE.
        if ((dirtyFlags & 0x22L) != 0) {
                if ((dirtyFlags & 0x22L) != 0) {
                    if (showClock) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read showClock ? View.VISIBLE : View.GONE
                showClockViewVISIBLEViewGONE = ((showClock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The location label follows the same pattern with mask 0x24.
        if ((dirtyFlags & 0x24L) != 0) {
                if ((dirtyFlags & 0x24L) != 0) {
                    if (showLocation) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read showLocation ? View.VISIBLE : View.GONE
                showLocationViewVISIBLEViewGONE = ((showLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each visibility is applied only under the same mask that computed it, so a view whose
        // input did not change keeps its state. The local defaults of 0 (View.VISIBLE) are never
        // written.
        if ((dirtyFlags & 0x22L) != 0) {

            this.clock.setVisibility(showClockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.location.setVisibility(showLocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView4.setVisibility(showProgressViewVISIBLEViewGONE);
        }
        // The controller may be null and is passed through as is; mask 0x28 covers setController
        // and full refreshes.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView4.setController(controller);
        }
        // The cache size goes to the player view after setCacheSize (0x10) or a full refresh. For
        // example, with dirtyFlags 0x14 only location visibility and cache size are updated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.videoView.setCacheSize(cacheSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showProgress
        flag 1 (0x2L): showClock
        flag 2 (0x4L): showLocation
        flag 3 (0x8L): controller
        flag 4 (0x10L): cacheSize
        flag 5 (0x20L): null
        flag 6 (0x40L): showClock ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showClock ? View.VISIBLE : View.GONE
        flag 8 (0x100L): showProgress ? View.VISIBLE : View.GONE
        flag 9 (0x200L): showProgress ? View.VISIBLE : View.GONE
        flag 10 (0x400L): showLocation ? View.VISIBLE : View.GONE
        flag 11 (0x800L): showLocation ? View.VISIBLE : View.GONE
    flag mapping end*/
}
