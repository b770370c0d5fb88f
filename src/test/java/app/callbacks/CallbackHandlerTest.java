/*
 * Robolectric tests that build CallbackHandler with different kinds and targets. Each test checks
 * the effect through the helper classes: wake-lock release, task completion, method results, reply
 * lists, key events, billing listener calls, alternative billing messages, the event store, upload
 * alarms, and a gzip HTTP post to a local server. done and failed build o2.h_2 tasks in the two
 * outcome states. A failed task keeps e false and carries its exception in b.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.PowerManager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CallbackHandlerTest {
    /**
     * Builds a finished task holding value; null is allowed and marks the task done all the same.
     */
    static o2.h_2 done(Object value) {
        o2.h_2 task = new o2.h_2();
        task.d(value);
        return task;
    }

    /**
     * A failed task holds an IllegalStateException with the given message and is never marked
     * done.
     */
    static o2.h_2 failed(String message) {
        o2.h_2 task = new o2.h_2();
        task.a(new IllegalStateException(message));
        return task;
    }

    /**
     * Uses a real partial wake lock. Only the intent carrying the v0.b extra releases it, and that
     * extra is removed afterwards, which matches v0.c.
     */
    @Test
    public void markedIntentReleasesTheWakeLock() {
        v0.a = ((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        v0.a.acquire();
        // An unmarked intent must leave the lock held.
        new CallbackHandler(0, new Intent()).a(done(null));
        assertTrue(v0.a.isHeld());
        Intent marked = new Intent().putExtra(v0.b, true);
        new CallbackHandler(0, marked).a(done(null));
        assertFalse(v0.a.isHeld());
        assertFalse(marked.hasExtra(v0.b));
    }

    /**
     * Kind 1 completes the x0_2 task with a null value even though the input task held 1. Kind 2
     * cancels the scheduled future it was given.
     */
    @Test
    public void bindRequestAndTimeoutFinish() {
        x0_2 bind = new x0_2(new o2.h_2());
        new CallbackHandler(1, bind).a(done(1));
        assertTrue(bind.b.e());
        assertEquals(null, bind.b.c());
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // The one-hour delay keeps the future pending, so the cancellation can be observed.
        ScheduledFuture timeout = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        new CallbackHandler(2, timeout).a(done(null));
        assertTrue(timeout.isCancelled());
        // Stops the executor's worker thread so it does not outlive the test.
        executor.shutdownNow();
    }

    /**
     * Kind-less construction with an e4.i_2 result sink.
     */
    @Test
    public void methodResultGetsValueOrError() {
        List<Object> got = new ArrayList<>();
        CallbackHandler handler = new CallbackHandler(new a5.i_2(), new e4.i_2() {
            public void c(Object result) {
                got.add(result);
            }

            public void b(String code, String message, Object details) {
                got.add(Arrays.asList(code, message, details));
            }
        });
        handler.a(done("token"));
        handler.a(failed("offline"));
        // Success reaches c as the raw value. Failure reaches b with code firebase_messaging, the
        // exception message, and a details map of code unknown and the same message.
        assertEquals(Arrays.asList("token", Arrays.asList("firebase_messaging", "offline", Map.of("code", "unknown", "message", "offline"))), got);
    }

    /**
     * Kind 21 and kind 3 handlers answer a z4.g_2 through its callback, and failures go through
     * z4.g_2's error list.
     */
    @Test
    public void pendingRepliesAreAnswered() {
        List<Object> answers = new ArrayList<>();
        // On success, kind 21 ignores the task value and answers [null, first entry of the list].
        new CallbackHandler(21, new z4.g_2(0, new ArrayList(List.of("a")), answers::add)).a(done("ignored"));
        assertEquals(Arrays.asList(null, "a"), answers.get(0));
        new CallbackHandler(21, new z4.g_2(0, null, answers::add)).a(failed("boom"));
        // Only the class name and message are compared, because the stack trace text varies.
        assertEquals(List.of("IllegalStateException", "boom"), ((List) answers.get(1)).subList(0, 2));
        Object item = new z4.e();
        Object details = new z4.d_2();
        // Kind 3 with an empty list answers a list holding only the task value.
        new CallbackHandler(3, new z4.g_2(3, new ArrayList(), answers::add)).a(done(item));
        // The value is placed before the existing entries, so [b] with value [1] answers [[1], b].
        new CallbackHandler(3, new z4.g_2(4, new ArrayList(List.of("b")), answers::add)).a(done(List.of(1)));
        // Kind 22 follows the same shape with the details object.
        new CallbackHandler(22, new z4.g_2(5, new ArrayList(), answers::add)).a(done(details));
        new CallbackHandler(3, new z4.g_2(3, null, answers::add)).a(failed("lost"));
        assertEquals(List.of(List.of(item), List.of(List.of(1), "b"), List.of(details)), answers.subList(2, 5));
        assertEquals(List.of("IllegalStateException", "lost"), ((List) answers.get(5)).subList(0, 2));
    }

    /**
     * The outer handler wraps an inner handler that holds the responder. handled true reports
     * true, while a null object or a missing field reports false.
     */
    @Test
    public void keyEventAnswerReachesResponder() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        CallbackHandler handler = new CallbackHandler(0, new CallbackHandler(0, (c1.n0_2) handled::add));
        handler.e(new JSONObject("{\"handled\":true}"));
        handler.e(null);
        handler.e(new JSONObject());
        assertEquals(List.of(true, false, false), handled);
    }

    /**
     * Kind 7 returns the object it was built with, whatever y_2 it is given.
     */
    @Test
    public void factoryHandsOutItsInstance() {
        Object instance = new Object();
        assertEquals(instance, new CallbackHandler(7, instance).f(new y_2()));
    }

    /**
     * Four calls each give the listener one object, in order. The first is the result map. Next
     * come o_2 and r_2, each pairing the map with an empty string. Last is j0_2, pairing the map
     * with the purchases converted to maps.
     */
    @Test
    public void billingAnswersReachTheListener() throws Exception {
        List<Object> got = new ArrayList<>();
        CallbackHandler handler = new CallbackHandler(0, (b5.d_2) got::add);
        c1.j_2 result = new c1.j_2(7, "late");
        handler.dispatchEvent(result);
        handler.notifyActivated(result);
        handler.notifyDeactivated(result);
        handler.notifyWithArgs(result, List.of(new JSONObject("{\"orderId\":\"o1\",\"quantity\":2}")));
        // Matches what a.a_2.o builds for code 7 and message late.
        Map expected = Map.of("responseCode", 7, "debugMessage", "late");
        b5.o_2 activated = (b5.o_2) got.get(1);
        b5.r_2 deactivated = (b5.r_2) got.get(2);
        b5.j0_2 purchases = (b5.j0_2) got.get(3);
        assertEquals(Arrays.asList(expected, expected, "", expected, "", expected, List.of(Map.of("orderId", "o1", "quantity", 2))),
                Arrays.asList(got.get(0), activated.a, activated.b, deactivated.a, deactivated.b, purchases.a, purchases.b));
    }

    /**
     * Each selection is encoded and sent over the messenger, and the scripted reply decides what
     * gets logged.
     */
    @Test
    public void alternativeBillingChoiceIsSentAndItsAnswerRead() throws Exception {
        List<String> sent = new ArrayList<>();
        // Each send consumes one scripted reply. An empty array passes through. A three-entry
        // array becomes a logged error. null is logged as a connection failure.
        Iterator<String> answers = Arrays.asList("[]", "[\"denied\",\"no\",null]", null).iterator();
        CallbackHandler handler = new CallbackHandler(0, new b5.i_2((u4.f_2) (channel, message, reply) -> {
            sent.add(StandardCharsets.UTF_8.decode(message).toString());
            String answer = answers.next();
            reply.e(answer == null ? null : ByteBuffer.wrap(answer.getBytes()));
        }));
        ArrayList products = new ArrayList(List.of(new c1.s_2("p1", "subs", "o1"), new c1.s_2("p2", "inapp", "o2"), new c1.s_2("p3", "other", "o3")));
        handler.onAlternativeBillingSelected(new y2.d0(new JSONObject("{\"externalTransactionToken\":\"tok\"}"), products));
        handler.onAlternativeBillingSelected(new y2.d0(new JSONObject("{\"originalExternalTransactionId\":\"id\"}"), new ArrayList()));
        handler.onAlternativeBillingSelected(new y2.d0(new JSONObject(), new ArrayList()));
        // Each message is [originalExternalTransactionId or null, externalTransactionToken or
        // empty, products]. Each product is [name, token, ordinal]: subs gives 1, and both inapp
        // and other give 0.
        assertEquals(List.of("[null,\"tok\",[[\"p1\",\"o1\",1],[\"p2\",\"o2\",0],[\"p3\",\"o3\",0]]]", "[\"id\",\"\",[]]", "[null,\"\",[]]"), sent);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CallbackApi");
        assertEquals(2, logs.size());
        assertEquals("denied: no (null)", logs.get(0).throwable.getMessage());
        // The connection error ends with the channel name, following b5.h_2's message format.
        assertTrue(logs.get(1).throwable.getMessage().endsWith("InAppPurchaseCallbackApi.userSelectedalternativeBilling"));
    }

    /**
     * Kind 18 over the store empties log_event_dropped and stamps last_metrics_upload_ms with the
     * current time.
     */
    @Test
    public void metricsResetClearsDropsAndStampsTheClock() {
        o1.f_2 store = new o1.f_2(RuntimeEnvironment.getApplication(), new o1.b_2());
        store.a().execSQL("INSERT INTO log_event_dropped VALUES (?, ?)", new Object[] {"source", 3});
        // Zeroing the seeded timestamp first means the later at-least-before check proves a fresh
        // write.
        store.a().execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", new Object[] {0});
        long before = System.currentTimeMillis();
        new CallbackHandler(18, new n1.j_2(store)).b();
        assertEquals(0, DatabaseUtils.queryNumEntries(store.a(), "log_event_dropped"));
        assertTrue(DatabaseUtils.longForQuery(store.a(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null) >= before);
        store.close();
    }

    /**
     * Kind 5 schedules alarms through g_2 for each distinct backend in the store.
     */
    @Test
    public void everyActiveContextGetsOneUploadAlarm() {
        Context app = RuntimeEnvironment.getApplication();
        o1.f_2 store = new o1.f_2(app, new o1.b_2());
        CallbackHandler handler = new CallbackHandler(5, new j0_2(null, store, new g_2(app, null, null), null));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // With no rows in events there are no contexts, so no alarm is set.
        handler.b();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // Three rows hold only two distinct backends, cct and fcm.
        store.a().execSQL("INSERT INTO events VALUES (?), (?), (?)", new Object[] {"cct", "cct", "fcm"});
        handler.b();
        long first = alarms.peekNextScheduledAlarm().triggerAtTime;
        // One minute later, scheduling again finds the existing pending intents. The alarm count
        // and trigger time stay the same.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        handler.b();
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(first, alarms.peekNextScheduledAlarm().triggerAtTime);
        // The alarm carries attemptNumber 1, which is a 30-second delay in g_2.W.
        assertEquals(1, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("attemptNumber", 0));
        store.close();
    }

    /**
     * Posts a batch of one request through kind 0 over f1.c_2 and renders the outcome as status,
     * redirect URL and wait in milliseconds.
     */
    static String post(String url, Object logRequest) throws Exception {
        g1.i_2 batch = new g1.i_2(List.of(logRequest));
        f1.b_2 outcome = new CallbackHandler(0, new f1.c_2(5000)).postRequest(new g_2(new URL(url), batch, "key"));
        return outcome.a + " " + outcome.b + " " + outcome.c;
    }

    /**
     * Checks status, redirect, failure, encoding and connection outcomes against a local HTTP
     * server.
     */
    @Test
    public void batchIsPostedAndTheAnswerComesBack() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> received = new ArrayList<>();
        // Records the method, API key header and gunzipped body of each request, then answers
        // based on the path.
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
                    + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            String path = exchange.getRequestURI().getPath();
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/next");
            if (path.equals("/ok")) {
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream body = new GZIPOutputStream(exchange.getResponseBody())) {
                    // The wait value is sent as a quoted string, and g1.m_2 still reads it as 42.
                    body.write("{\"nextRequestWaitMillis\":\"42\"}".getBytes());
                }
            } else {
                // A length of -1 sends the headers with no response body.
                exchange.sendResponseHeaders(path.equals("/moved") ? 302 : 500, -1);
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Map event = new HashMap(Map.of("source", "app"));
        event.put("missing", null);
        // The null-valued missing entry is left out of the posted body because of the skip-null
        // flag.
        assertEquals("200 null 42", post(base + "/ok", event));
        assertEquals(List.of("POST key {\"logRequest\":[{\"source\":\"app\"}]}"), received);
        // A 302 reports its Location header as the URL, with wait 0.
        assertEquals("302 http://127.0.0.1/next 0", post(base + "/moved", event));
        assertEquals("500 null 0", post(base + "/fail", event));
        // An object with no encoder gives 400 and never reaches the server, so only three requests
        // are recorded.
        assertEquals("400 null 0", post(base + "/ok", new Object()));
        assertEquals(3, received.size());
        server.stop(0);
        // With the server stopped, the connection failure is reported as 500.
        assertEquals("500 null 0", post(base + "/ok", event));
    }
}
