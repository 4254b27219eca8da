/*
 * Base for Robolectric tests that run the real activities against a local MockWebServer. Before
 * each test it starts the server and sets vidz.server, so ApiHandler keeps each base URL's path
 * but aims it at the mock server. It also grants the runtime permissions, gives the telephony
 * shadow a fixed device id and resets MainActivity's statics; after each test it clears the
 * property and shuts the server down. Tests fill replies before starting an activity, then call
 * idle so requests and their callbacks finish. They read results back with sent, dialogMessage and
 * nextStarted.
 */
package com.qualerel.vidz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * Runs the app against a MockWebServer that the server setting points at: replies are set by the
 * call's last path segment ("drop" drops the connection, "slow:" answers after 2 s), and the form
 * fields the app sent are read back the same way.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    static final String IMEI = "358240051111110";
    final Application app = RuntimeEnvironment.getApplication();
    final MockWebServer server = new MockWebServer();
    /**
     * Keyed by the call name that call() takes from the path. It is a concurrent map because the
     * dispatcher reads it on the server's own thread.
     */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Requests already drained from the server, kept so that sent can be asked again about any
     * call.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void startPhone() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String reply = replies.get(call(request));
                if ("drop".equals(reply)) {
                    // Dropping the connection before any bytes are sent makes the call fail, so
                    // the app's onFailure runs.
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                } else if (reply != null && reply.startsWith("slow:")) {
                    // For example, "slow:{}" answers {} after the 2 s delay; substring(5) strips
                    // exactly the five-character prefix.
                    return new MockResponse().setBody(reply.substring(5)).setBodyDelay(2, TimeUnit.SECONDS);
                }
                // A call with no reply set gets a 404. Retrofit still delivers this to onResponse
                // with that code, so a screen that checks for 200 shows its error dialog.
                return reply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(reply);
            }
        });
        server.start();
        System.setProperty("vidz.server", server.url("/").toString());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        // The app's statics outlive an activity; a new process starts them from these values.
        MainActivity.count = 0;
        MainActivity.click_count = "4";
        MainActivity.click_time = "50";
        MainActivity.code_timer = "120";
        MainActivity.imei_id = "";
        MainActivity.user_code = "";
        MainActivity.banner_id1 = MainActivity.banner_id2 = MainActivity.banner_id3 = MainActivity.banner_id4 = "";
        MainActivity.fullscreen_id1 = MainActivity.fullscreen_id2 = MainActivity.fullscreen_id3 = MainActivity.fullscreen_id4 = "";
        MainActivity.video_id1 = "";
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("vidz.server");
        server.shutdown();
    }

    private static String call(RecordedRequest request) {
        // A path ending in /content_list gives content_list; a path ending in a slash gives an
        // empty key.
        return request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
    }

    /** JSON written with single quotes. */
    static String q(String json) {
        // For example, {'a':'b'} becomes {"a":"b"}. Every single quote is replaced, so no value
        // can contain an apostrophe.
        return json.replace('\'', '"');
    }

    /**
     * Runs the main thread until no call is under way (OkHttp names a calling thread after its
     * address) and nothing is queued, for 200 ms; 10 s at the most.
     */
    void idle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 8 && i < 400; i++) {
            Thread.sleep(25);
            boolean calling = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
            // queued is read before idle() runs the waiting tasks, so a round that had work never
            // counts as quiet; that work may have started another call.
            boolean queued = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = calling || queued ? 0 : quiet + 1;
        }
    }

    void passSeconds(int seconds) {
        // Advances the main looper's clock and runs the tasks due in that span, so timers fire
        // without real waiting. For example, passSeconds(51) runs everything posted for up to 51 s
        // ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The form fields of each request made so far to that call, oldest first. */
    List<Map<String, String>> sent(String call) throws InterruptedException {
        RecordedRequest request;
        // takeRequest with a zero timeout returns null as soon as no request is waiting. Each
        // request it returns is removed from the server, which is why a copy is kept in requests.
        while ((request = server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            requests.add(request);
        }
        List<Map<String, String>> forms = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if (call(r).equals(call)) {
                Map<String, String> form = new HashMap<>();
                // clone() reads a copy of the body buffer, so the same request can be parsed again
                // on a later sent call.
                for (String pair : r.getBody().clone().readUtf8().split("&")) {
                    // The limit of 2 keeps any '=' inside a value; both halves are then
                    // URL-decoded as UTF-8.
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
                forms.add(form);
            }
        }
        return forms;
    }

    void offline() {
        // With no active network the app's connectivity check fails, which
        // offlineHomeAsksForTheInternet relies on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    Intent nextStarted() {
        // Each call takes the next queued intent off the application shadow, so two started
        // screens need two calls.
        return shadowOf(app).getNextStartedActivity();
    }
}
