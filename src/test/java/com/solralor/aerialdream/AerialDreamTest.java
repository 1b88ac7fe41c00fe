/*
 * Runs the whole dream against a local server. Settings are saved, the service is attached through
 * its binder and its dream activity is built. The test then checks the loading view, the views the
 * settings show or hide, the first two captions and the progress bar, and that detaching unlocks
 * the video cache.
 */
package com.solralor.aerialdream;

import static com.solralor.aerialdream.ExoPlayerViewTest.run;
import static com.solralor.aerialdream.ExoPlayerViewTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IRemoteCallback;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.dreams.DreamActivity;
import android.service.dreams.DreamService;
import android.service.dreams.IDreamManager;
import android.service.dreams.IDreamService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.solralor.aerialdream.databinding.AerialDreamBinding;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the dream as the system does: attach through the service's binder, then the DreamActivity
 * that the service asks the (fake) dream manager to start. The video list's addresses reach a
 * loopback server through the JVM's proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AerialDreamTest {

    @Test
    public void dreamPlaysTheListWithTheSettings() throws Exception {
        HttpServer server = ExoPlayerViewTest.serveVideo(new AtomicInteger());
        // The list's HTTP addresses are fetched through this proxy, which is the fixture server,
        // so each gets the test video.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        AerialDream dream = Robolectric.buildService(AerialDream.class).create().get();
        // commit writes at once, before onAttachedToWindow reads the settings; the cache gets 1
        // MB.
        PreferenceManager.getDefaultSharedPreferences(dream).edit().putBoolean("show_clock", false)
                .putBoolean("show_location", true).putBoolean("show_progress", true)
                .putInt("cache_size", 1).commit();

        AtomicReference<Intent> activityIntent = new AtomicReference<>();
        // Swaps the service's dream manager for a proxy that only records the startDreamActivity
        // intent and answers every call with null.
        Field manager = DreamService.class.getDeclaredField("mDreamManager");
        manager.setAccessible(true);
        manager.set(dream, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDreamManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startDreamActivity")) {
                        activityIntent.set((Intent) args[0]);
                    }
                    return null;
                }));
        IDreamService system = IDreamService.Stub.asInterface(dream.onBind(new Intent()));
        system.attach(new Binder(), false, false, new IRemoteCallback.Stub() {
            @Override
            public void sendResult(Bundle data) {
            }
        });
        // Runs the work posted by attach, which asks the manager to start the activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Builds the activity from the captured intent, which brings up the dream's window and
        // layout.
        DreamActivity activity = Robolectric.buildActivity(DreamActivity.class, activityIntent.get())
                .setup().get();

        View loading = activity.findViewById(R.id.loading_view);
        AerialDreamBinding binding = DataBindingUtil.findBinding(loading);
        // Child 3 of the video view's root is taken as the progress bar, so this depends on the
        // layout's child order.
        ProgressBar progress = (ProgressBar) ((ViewGroup) binding.videoView0.getRoot()).getChildAt(3);
        assertEquals(View.VISIBLE, loading.getVisibility());
        until(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, binding.videoView0.clock.getVisibility());
        assertEquals(View.VISIBLE, binding.videoView0.location.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Greenland and then Dubai are the places expected for the first two videos of the list.
        assertEquals("Greenland", binding.videoView0.location.getText().toString());
        run(1100);
        // The fixture video lasts 2000 ms; after about 1.1 s the bar must have moved.
        assertEquals(2000, progress.getMax());
        assertTrue(progress.getProgress() > 0);
        until(() -> binding.videoView0.location.getText().toString().equals("Dubai"));

        File cache = new File(dream.getCacheDir(), "video");
        // The cache folder stays locked while playing; detach leads to onDreamingStopped, whose
        // release unlocks it.
        assertTrue(SimpleCache.isCacheFolderLocked(cache));
        system.detach();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SimpleCache.isCacheFolderLocked(cache));
        server.stop(0);
    }
}
