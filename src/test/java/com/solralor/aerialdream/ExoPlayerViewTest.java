/*
 * Tests the player view against a loopback HTTP server that serves one fixture video and counts
 * requests. Shared helpers step Robolectric's main-looper clock alongside real time, because the
 * player loads on its own threads; the dream test reuses them. One test checks duration, position
 * and the bar's values. It also checks that a 1 MB cache serves the repeat without new requests,
 * that a null controller freezes the bar and that release unlocks the folder. The other test shows
 * that a zero-size cache fetches the video again.
 */
package com.solralor.aerialdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.solralor.aerialdream.databinding.VideoViewBinding;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerViewTest {

    /** Serves the fixture video at any path and counts the requests. */
    static HttpServer serveVideo(AtomicInteger requests) throws Exception {
        byte[] video;
        try (InputStream in = ExoPlayerViewTest.class.getResourceAsStream("/video.mp4")) {
            video = in.readAllBytes();
        }
        // Port 0 picks a free port; callers read it back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            // The length header covers the whole body, sent in one write whatever the path.
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Advances the clock in small steps, giving the player's loading threads real time too. */
    static void run(long millis) throws InterruptedException {
        // Each 10 ms step advances the looper clock and sleeps as long: 1000 ms is 100 steps.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Runs the clock until the condition holds; the player's first load takes real time too. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 steps of 10 ms, about 10 s of looper time, before the final assert fails.
        for (int step = 0; step < 1000 && !condition.getAsBoolean(); step++) {
            run(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private final AtomicInteger mRequests = new AtomicInteger();
    private HttpServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = serveVideo(mRequests);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    /** Plays the served video alone, through a cache of the given size, until it is playing. */
    private ExoPlayerView play(VideoViewBinding binding, int cacheSize) throws Exception {
        binding.setCacheSize(cacheSize);
        // Pushes the cache size to the view, which reads it only when play builds the cache.
        binding.executePendingBindings();
        String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/video.mp4";
        binding.videoView.play(Collections.singletonList(MediaItem.fromUri(url)));
        until(binding.videoView::isPlaying);
        return binding.videoView;
    }

    @Test
    public void playsThroughCacheAndDrivesProgressBar() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoViewBinding binding = VideoViewBinding.inflate(activity.getLayoutInflater());
        binding.setController(binding.videoView);
        activity.setContentView(binding.getRoot());
        VideoProgressBar bar = (VideoProgressBar) ((ViewGroup) binding.getRoot()).getChildAt(3);
        ExoPlayerView player = play(binding, 1);
        assertEquals(2000, player.getDuration());
        int position = player.getCurrentPosition();
        run(1000);
        // At least 900 of the 1000 ms must have played, allowing for scheduling slack.
        assertTrue(player.getCurrentPosition() - position >= 900);
        assertEquals(2000, bar.getMax());
        assertTrue(bar.getProgress() > 0);
        // Fully buffered: 2000 × 100 / 100 gives the whole duration.
        assertEquals(2000, bar.getSecondaryProgress());

        int served = mRequests.get();
        // 2500 ms runs past the 2000 ms end, so repeat-all replays, and the 1 MB cache must answer
        // that without new requests.
        run(2500);
        assertTrue(player.isPlaying());
        assertEquals(served, mRequests.get());

        // A null controller stops the bar's loop, so its progress stays where it was.
        binding.setController(null);
        binding.executePendingBindings();
        int shown = bar.getProgress();
        run(1500);
        assertEquals(shown, bar.getProgress());

        File folder = new File(activity.getCacheDir(), "video");
        assertTrue(SimpleCache.isCacheFolderLocked(folder));
        player.release();
        assertFalse(SimpleCache.isCacheFolderLocked(folder));
    }

    @Test
    public void cacheOfNoMegabytesKeepsNothing() throws Exception {
        ExoPlayerView player = play(VideoViewBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication())), 0);
        int served = mRequests.get();
        run(2500);
        // With no room in the cache, the replay after the end must fetch the video again.
        assertTrue(mRequests.get() > served);
        player.release();
    }
}
