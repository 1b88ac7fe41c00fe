/*
 * Typed binding for the video_view layout, giving direct references to its clock, location label
 * and ExoPlayerView. It has five bindable inputs: location, clock and progress visibility flags, a
 * cache size and a MediaPlayerControl. The setters are abstract, and the getters just read the
 * protected fields the implementation fills. The static inflate and bind overloads hand
 * R.layout.video_view to ViewDataBinding. They use DataBindingUtil's default component unless one
 * is passed.
 */
package com.solralor.aerialdream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solralor.aerialdream.ExoPlayerView;
import com.solralor.aerialdream.R;

public abstract class VideoViewBinding extends ViewDataBinding {
  @NonNull
  public final TextClock clock;

  @NonNull
  public final TextView location;

  @NonNull
  public final ExoPlayerView videoView;

  @Bindable
  protected boolean mShowLocation;

  @Bindable
  protected boolean mShowClock;

  @Bindable
  protected boolean mShowProgress;

  @Bindable
  protected int mCacheSize;

  /**
   * Unlike the other inputs, controller is not forwarded from the aerial_dream binding; it arrives
   * only through setController and may be null.
   */
  @Bindable
  protected MediaController.MediaPlayerControl mController;

  /**
   * Unlike AerialDreamBinding, no child binding is registered here; the three view references are
   * stored as passed.
   */
  protected VideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextClock clock, TextView location, ExoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clock = clock;
    this.location = location;
    this.videoView = videoView;
  }

  public abstract void setShowLocation(boolean showLocation);

  public abstract void setShowClock(boolean showClock);

  public abstract void setShowProgress(boolean showProgress);

  public abstract void setController(MediaController.MediaPlayerControl controller);

  public abstract void setCacheSize(int cacheSize);

  public boolean getShowLocation() {
    return mShowLocation;
  }

  public boolean getShowClock() {
    return mShowClock;
  }

  public boolean getShowProgress() {
    return mShowProgress;
  }

  public int getCacheSize() {
    return mCacheSize;
  }

  public MediaController.MediaPlayerControl getController() {
    return mController;
  }

  /**
   * Inflates video_view under root with the default component; attachToRoot decides whether the
   * new view is added to root.
   */
  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoViewBinding>inflateInternal(inflater, R.layout.video_view, root, attachToRoot, component);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<VideoViewBinding>inflateInternal(inflater, R.layout.video_view, null, false, component);
  }

  /**
   * Binds an existing video_view view tree; the cast relies on bind returning this binding type
   * for that layout id.
   */
  public static VideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoViewBinding)bind(component, view, R.layout.video_view);
  }
}
