package com.seldadex.app;

import android.os.Looper;

import com.seldadex.app.network.ApiClient;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run a job against the stand-in server (fresh state for each test). */
public abstract class ServerTest {

    /** Frames of work that the app hands to other threads: its own code, AsyncTasks, OkHttp calls. */
    private static final String[] JOB_FRAMES = {"com.seldadex.", "com.pelmezo.", "io.github.fensalio.",
            "com.daasuu.", "android.os.AsyncTask"};

    @Before
    public void startServer() throws Exception {
        StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    /**
     * Lets the main looper, the HTTP calls and the app's background work settle (timers up to
     * 500 ms a round run too), a minute at most.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 60000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            quiet = StubServer.inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && !backgroundBusy()
                    ? quiet + 1 : 0;
        }
    }

    /** Whether a Retrofit call is queued or running, or another thread is running a job's code. */
    private static boolean backgroundBusy() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getRetrofit(ApiClient.serverUrl).callFactory()).dispatcher();
        if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            return true;
        }
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.endsWith("$AsyncCall")) {
                    return true;
                }
                for (String job : JOB_FRAMES) {
                    if (name.startsWith(job)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
