/*
 * Maps the app's two layouts to their generated bindings and back. getDataBinder turns a layout
 * resource id into a local constant, checks the root view's tag against that layout and builds the
 * matching binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString names the variables numbered in BR.
 */
package com.solralor.aerialdream;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.aerialdream.databinding.AerialDreamBindingImpl;
import com.solralor.aerialdream.databinding.VideoViewBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AERIALDREAM = 1;

  private static final int LAYOUT_VIDEOVIEW = 2;

  /**
   * Unknown resource ids read back as 0 from a SparseIntArray, which the check below treats as not
   * mapped here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aerial_dream, LAYOUT_AERIALDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_view, LAYOUT_VIDEOVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view came from, so a root of another layout is rejected:
      // binding the aerial_dream root as video_view finds layout/aerial_dream_0 and throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AERIALDREAM: {
          if ("layout/aerial_dream_0".equals(tag)) {
            return new AerialDreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aerial_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOVIEW: {
          if ("layout/video_view_0".equals(tag)) {
            return new VideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for that layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Views given as an array are never mapped here; the result is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, matching the miss of the id lookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holders defer each table's setup until its first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cacheSize");
      sKeys.put(2, "controller");
      sKeys.put(3, "showClock");
      sKeys.put(4, "showLocation");
      sKeys.put(5, "showProgress");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/aerial_dream_0", R.layout.aerial_dream);
      sKeys.put("layout/video_view_0", R.layout.video_view);
    }
  }
}
