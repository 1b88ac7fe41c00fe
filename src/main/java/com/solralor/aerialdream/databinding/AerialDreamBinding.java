/*
 * Typed binding for the aerial_dream layout. It exposes the container frame, the loading text view
 * and the nested video_view binding. It also holds four bindable settings (cache size, clock,
 * progress, location), whose setters are left to the implementation. Every static inflate and bind
 * overload routes to ViewDataBinding with R.layout.aerial_dream. The overloads without a component
 * use DataBindingUtil's default one.
 */
package com.solralor.aerialdream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solralor.aerialdream.R;

public abstract class AerialDreamBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView loadingView;

  @NonNull
  public final VideoViewBinding videoView0;

  /**
   * These are the backing fields for the getters below; the setters that write them are abstract
   * here.
   */
  @Bindable
  protected int mCacheSize;

  @Bindable
  protected boolean mShowClock;

  @Bindable
  protected boolean mShowProgress;

  @Bindable
  protected boolean mShowLocation;

  protected AerialDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView loadingView, VideoViewBinding videoView0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingView = loadingView;
    this.videoView0 = videoView0;
    // Links the nested videoView0 binding to this one as its container, so the two are bound
    // together rather than separately.
    setContainedBinding(this.videoView0);
  }

  public abstract void setCacheSize(int cacheSize);

  public abstract void setShowClock(boolean showClock);

  public abstract void setShowProgress(boolean showProgress);

  public abstract void setShowLocation(boolean showLocation);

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

  /**
   * Inflates aerial_dream under root with the default component; attachToRoot decides whether the
   * new view is added to root.
   */
  @NonNull
  public static AerialDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AerialDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AerialDreamBinding>inflateInternal(inflater, R.layout.aerial_dream, root, attachToRoot, component);
  }

  @NonNull
  public static AerialDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AerialDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view stands alone until the
    // caller adds it somewhere.
    return ViewDataBinding.<AerialDreamBinding>inflateInternal(inflater, R.layout.aerial_dream, null, false, component);
  }

  /**
   * Wraps an already inflated aerial_dream view tree; the cast relies on bind returning this
   * binding type for that layout id.
   */
  public static AerialDreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AerialDreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (AerialDreamBinding)bind(component, view, R.layout.aerial_dream);
  }
}
