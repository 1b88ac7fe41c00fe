/*
 * Tests the generated screen and video bindings. Every inflate and bind form must find its views,
 * and a root of the wrong layout is rejected. Variables set by BR id or by setter show or hide the
 * clock, place and progress views after executePendingBindings.
 */
package com.solralor.aerialdream.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solralor.aerialdream.BR;
import com.solralor.aerialdream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AerialDreamBindingTest {

    private final LayoutInflater mInflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyInflateAndBindVariantGivesItsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Attached inflation makes the parent hold the new root.
        AerialDreamBinding attached = AerialDreamBinding.inflate(mInflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());
        // The three ways of making a screen binding must all reach the same views, including those
        // of the included video view.
        for (AerialDreamBinding screen : new AerialDreamBinding[] {attached,
                AerialDreamBinding.inflate(mInflater),
                AerialDreamBinding.bind(mInflater.inflate(R.layout.aerial_dream, null))}) {
            assertNotNull(screen.loadingView);
            assertNotNull(screen.videoView0.clock);
        }
        VideoViewBinding video = VideoViewBinding.inflate(mInflater, parent, false);
        assertNotNull(video.location);
        assertNotNull(VideoViewBinding.inflate(mInflater).videoView);
        assertNotNull(VideoViewBinding.bind(mInflater.inflate(R.layout.video_view, null)).clock);
        View screenRoot = mInflater.inflate(R.layout.aerial_dream, null);
        // The screen root carries the screen layout's tag, so the mapper refuses it as a video
        // view.
        assertThrows(IllegalArgumentException.class, () -> VideoViewBinding.bind(screenRoot));
    }

    @Test
    public void valuesSetByIdShowAndHideTheViews() {
        AerialDreamBinding screen = AerialDreamBinding.inflate(mInflater);
        VideoViewBinding video = screen.videoView0;
        View progress = ((ViewGroup) video.getRoot()).getChildAt(3);
        // setVariable answers true only for variables the layout declares: the screen has the show
        // flags and cache size but not controller, which only the video view has, and the video
        // view does not take _all.
        assertTrue(screen.setVariable(BR.showClock, false));
        assertTrue(screen.setVariable(BR.showLocation, true));
        assertTrue(screen.setVariable(BR.showProgress, false));
        assertTrue(screen.setVariable(BR.cacheSize, 7));
        assertFalse(screen.setVariable(BR.controller, video.videoView));
        assertTrue(video.setVariable(BR.controller, video.videoView));
        assertFalse(video.setVariable(BR._all, null));
        // Executing the screen's bindings also updates the included video view, which receives the
        // flags and cache size.
        screen.executePendingBindings();
        assertEquals(View.GONE, video.clock.getVisibility());
        assertEquals(View.VISIBLE, video.location.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(7, video.getCacheSize());
        assertSame(video.videoView, video.getController());

        // The typed setters work like setVariable and take effect at the next execute.
        screen.setShowClock(true);
        screen.setShowLocation(false);
        screen.setShowProgress(true);
        screen.executePendingBindings();
        assertEquals(View.VISIBLE, video.clock.getVisibility());
        assertEquals(View.GONE, video.location.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }
}
