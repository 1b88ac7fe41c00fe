/*
 * Concrete aerial_dream binding that keeps the four settings in fields and marks each change with
 * a bit in mDirtyFlags. On the next executeBindings run it pushes the changed values into the
 * nested videoView0 binding. Each setter stores its value, sets its bit under the instance lock,
 * notifies observers and requests a rebind. executeBindings takes and clears the bits under the
 * same lock, copies only the flagged values, then runs the child's bindings. invalidateAll and
 * hasPendingBindings also cover videoView0, so the pair behaves as one unit.
 */
package com.solralor.aerialdream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solralor.aerialdream.BR;
import com.solralor.aerialdream.R;

public class AerialDreamBindingImpl extends AerialDreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three bound slots: slot 0, the root container, includes video_view as slot 1.
        // loading_view has an id but no bindings and takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"video_view"},
            new int[] {1},
            new int[] {R.layout.video_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    public AerialDreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array from the view tree using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AerialDreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is videoView0, watched through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.solralor.aerialdream.databinding.VideoViewBinding) bindings[1]
            );
        // Resets the container's tag to null before root is tagged with this binding;
        // invalidateAll then queues the first full bind.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and every mask in executeBindings includes it, so a
                // full invalidate pushes all four values. For example, 0x20 & 0x28 is nonzero, so
                // cacheSize is forwarded even though bit 0x8 is clear.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the nested binding as well, so its own views are fully refreshed in the same
        // pass.
        videoView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit here is set or the nested binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known BR id is cast to the setter's type. A wrong type throws ClassCastException,
        // and a null for a primitive throws NullPointerException on unboxing. Unknown ids return
        // false.
        if (BR.showProgress == variableId) {
            setShowProgress((boolean) variable);
        }
        else if (BR.showClock == variableId) {
            setShowClock((boolean) variable);
        }
        else if (BR.cacheSize == variableId) {
            setCacheSize((int) variable);
        }
        else if (BR.showLocation == variableId) {
            setShowLocation((boolean) variable);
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
            // Bit 0x2 marks showProgress so executeBindings forwards it; the other setters use
            // 0x4, 0x8 and 0x10 the same way.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    @Override
    public void setShowClock(boolean ShowClock) {
        this.mShowClock = ShowClock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showClock);
        super.requestRebind();
    }

    @Override
    public void setCacheSize(int CacheSize) {
        this.mCacheSize = CacheSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cacheSize);
        super.requestRebind();
    }

    @Override
    public void setShowLocation(boolean ShowLocation) {
        this.mShowLocation = ShowLocation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showLocation);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the nested videoView0 binding, is observed; any other id is
                // ignored.
                return onChangeVideoView0((com.solralor.aerialdream.databinding.VideoViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoView0(com.solralor.aerialdream.databinding.VideoViewBinding VideoView0, int fieldId) {
        // Only a whole-object change (BR._all) of the child sets bit 0x1 and returns true; changes
        // to single properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the bits under the lock means setters called during this bind
        // mark new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgress = mShowProgress;
        boolean showClock = mShowClock;
        int cacheSize = mCacheSize;
        boolean showLocation = mShowLocation;
        // Each mask pairs a property's bit with 0x20. For example, after setShowClock only 0x4 is
        // set, so 0x24 matches while 0x28, 0x30 and 0x22 do not, and only showClock is forwarded.
        if ((dirtyFlags & 0x28L) != 0) {
            this.videoView0.setCacheSize(cacheSize);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.videoView0.setShowClock(showClock);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.videoView0.setShowLocation(showLocation);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.videoView0.setShowProgress(showProgress);
        }
        // Runs the child's pending bindings right away, so the forwarded values reach its views in
        // this same pass.
        executeBindingsOn(videoView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoView0
        flag 1 (0x2L): showProgress
        flag 2 (0x4L): showClock
        flag 3 (0x8L): cacheSize
        flag 4 (0x10L): showLocation
        flag 5 (0x20L): null
    flag mapping end*/
}
