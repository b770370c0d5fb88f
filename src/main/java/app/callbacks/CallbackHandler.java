/*
 * Adapts a range of callbacks onto one class: the int `kind` chosen at construction selects which
 * behaviour `a` and `b` perform on the stored `target`. The other methods cast `target` to a fixed
 * type, so each instance must be built with a target that matches the method that will call it.
 * Task completions are turned into replies or error maps. Key-event JSON replies are unpacked into
 * a boolean. Billing and call events are converted and forwarded to listeners or a message
 * channel. `postRequest` sends a gzip-compressed JSON batch over HTTP and maps the outcome to a
 * status result.
 */
package app.callbacks;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same instance can serve as any of four callback interfaces, but only the methods whose cast
 * of `target` matches the constructor argument will work.
 */
public final class CallbackHandler implements o2.c_2, j3.e, p1.b_2, u4.c_2 {
    // Selects which callback behaviour this instance performs.
    public final int kind;
    /**
     * Holds the single collaborator for this instance, and its runtime type must agree with `kind`
     * and with the method invoked. A mismatch fails with ClassCastException.
     */
    public final Object target;

    /**
     * Fixes `kind` to 4, so `a` takes the branch that reports the task outcome to `result`.
     * `owner` is not stored.
     */
    public CallbackHandler(a5.i_2 owner, e4.i_2 result) {
        this.kind = 4;
        this.target = result;
    }

    @Override
    public void a(o2.h_2 task) {
        // Kinds 0, 1, 2, 4 and 21 have their own branches. Every other kind falls to the default
        // branch, which casts `target` to z4.g_2.
        switch (this.kind) {
            case 0:
                v0.c((Intent) this.target);
                return;
            case 1:
                ((x0_2) this.target).b.d(null);
                return;
            case 2:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 4:
                e4.i_2 result = (e4.i_2) this.target;
                if (task.e()) {
                    result.c(task.c());
                    return;
                }
                Throwable exception = task.b();
                // `message` stays null when the task supplies no Throwable, and it is passed as
                // the second argument of `result.b`.
                String message = exception != null ? exception.getMessage() : null;
                HashMap errorDetails = new HashMap();
                // The details map always carries the code "unknown". Its "message" entry falls
                // back to fixed text when there is no exception, so it is never left unset in that
                // case.
                errorDetails.put("code", "unknown");
                if (exception != null) {
                    errorDetails.put("message", exception.getMessage());
                } else {
                    errorDetails.put("message", "An unknown error has occurred.");
                }
                result.b("firebase_messaging", message, errorDetails);
                return;
            case 21:
                z4.g_2 pendingReply = (z4.g_2) this.target;
                if (task.e()) {
                    // All three inner branches do the same thing: they insert null at index 0 of
                    // `pendingReply.b` and hand the list to `pendingReply.c.e`, whatever
                    // `pendingReply.a` is.
                    switch (pendingReply.a) {
                        case 0: {
                            ArrayList values = pendingReply.b;
                            values.add(0, null);
                            pendingReply.c.e(values);
                            return;
                        }
                        case 1: {
                            ArrayList values = pendingReply.b;
                            values.add(0, null);
                            pendingReply.c.e(values);
                            return;
                        }
                        default: {
                            ArrayList values = pendingReply.b;
                            values.add(0, null);
                            pendingReply.c.e(values);
                            return;
                        }
                    }
                }
                pendingReply.a(task.b());
                return;
            default:
                z4.g_2 reply = (z4.g_2) this.target;
                if (!task.e()) {
                    reply.a(task.b());
                    return;
                }
                Object value = task.c();
                // The task value is cast according to `reply.a`: 3 gives z4.e, 4 gives List, and
                // anything else gives z4.d_2. It is then placed at index 0 of `reply.b`, ahead of
                // any entries already there. A value of the wrong type throws ClassCastException
                // here.
                switch (reply.a) {
                    case 3: {
                        z4.e item = (z4.e) value;
                        ArrayList values = reply.b;
                        values.add(0, item);
                        reply.c.e(values);
                        return;
                    }
                    case 4: {
                        List list = (List) value;
                        ArrayList values = reply.b;
                        values.add(0, list);
                        reply.c.e(values);
                        return;
                    }
                    default: {
                        z4.d_2 details = (z4.d_2) value;
                        ArrayList values = reply.b;
                        values.add(0, details);
                        reply.c.e(values);
                        return;
                    }
                }
        }
    }

    @Override
    public void e(Object message) {
        // Two levels of targets: this instance's target must be another CallbackHandler, and that
        // handler's target must be a c1.n0_2.
        CallbackHandler handler = (CallbackHandler) this.target;
        // `handled` stays false when `message` is null, or when the JSON has no boolean "handled"
        // entry, because the JSONException is only logged. The callback is therefore always
        // invoked.
        boolean handled = false;
        if (message != null) {
            try {
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((c1.n0_2) handler.target).a(handled);
    }

    @Override
    public Object f(y_2 call) {
        // Ignores `call` and returns the stored target unchanged.
        return this.target;
    }

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void dispatchEvent(c1.j_2 call) {
        b5.d_2 listener = (b5.d_2) this.target;
        b5.s0.a(a.a_2.o(call), listener);
    }

    public void onAlternativeBillingSelected(y2.d0 details) {
        b5.i_2 api = (b5.i_2) this.target;
        JSONObject json = (JSONObject) details.i;
        // optString returns an empty string for a missing key, so an absent original ID becomes
        // null here. An empty `externalTransactionToken` is kept as the empty string.
        String originalExternalTransactionId = json.optString("originalExternalTransactionId");
        if (originalExternalTransactionId.isEmpty()) {
            originalExternalTransactionId = null;
        }
        String externalTransactionToken = json.optString("externalTransactionToken");
        ArrayList products = (ArrayList) details.j;
        ArrayList convertedProducts = new ArrayList(h5.f_2.j0(products));
        for (Object obj : products) {
            c1.s_2 product = (c1.s_2) obj;
            String productId = product.a;
            String offerToken = product.c;
            String productType = product.b;
            // Any type other than "inapp" or "subs" is treated as INAPP. For example, "subs" maps
            // to SUBS, while "inapp" and "unknown" both map to INAPP.
            boolean isInApp = productType.equals("inapp");
            b5.e0_2 type = b5.e0_2.INAPP;
            if (!isInApp && productType.equals("subs")) {
                type = b5.e0_2.SUBS;
            }
            convertedProducts.add(new b5.q0_2(productId, offerToken, type));
        }
        b5.p0_2 message = new b5.p0_2(originalExternalTransactionId, externalTransactionToken, convertedProducts);
        b5.a_2 callback = new b5.a_2(0);
        b5.r0_2 resultCallback = new b5.r0_2(callback);
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling";
        // Encodes `message` and sends it on the named channel of `api.a`. The reply is routed
        // through `b5.h_2` to `resultCallback`, which wraps `callback`.
        new j0_2(api.a, channelName, b5.i_2.b.a(), null).t(a.a_2.y(message), new b5.h_2(resultCallback, channelName, 2));
    }

    @Override
    public Object b() {
        // Kind 18 clears the dropped-event table and stamps the upload time in one transaction. If
        // either statement throws, `endTransaction` in the finally block runs without the success
        // mark, so both changes roll back together.
        if (this.kind == 18) {
            o1.f_2 store = ((n1.j_2) this.target).i;
            SQLiteDatabase database = store.a();
            database.beginTransaction();
            try {
                database.compileStatement("DELETE FROM log_event_dropped").execute();
                // The timestamp from `store.i.b()` is concatenated into the SQL text rather than
                // bound as a parameter.
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.i.b()).execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            j0_2 uploader = (j0_2) this.target;
            // Every other kind casts `target` to j0_2. It queries its store via `c` and passes
            // each returned item to `W` with the arguments 1 and false.
            Iterable<h1.i_2> iterable = (Iterable<h1.i_2>) ((o1.f_2) uploader.j).c(new g3.h_2(20));
            Iterator<h1.i_2> it = iterable.iterator();
            while (it.hasNext()) {
                ((g_2) uploader.k_3).W(it.next(), 1, false);
            }
        }
        return null;
    }

    public void notifyActivated(c1.j_2 call) {
        b5.d_2 listener = (b5.d_2) this.target;
        b5.s0.a(new b5.o_2(a.a_2.o(call), ""), listener);
    }

    public void notifyDeactivated(c1.j_2 call) {
        b5.d_2 listener = (b5.d_2) this.target;
        b5.s0.a(new b5.r_2(a.a_2.o(call), ""), listener);
    }

    public void notifyWithArgs(c1.j_2 call, List list) {
        b5.d_2 listener = (b5.d_2) this.target;
        b5.s0.a(new b5.j0_2(a.a_2.o(call), a.a_2.p(list)), listener);
    }

    /**
     * Outcomes: a connect or host-lookup failure gives 500, and an encoding or other IO failure
     * while writing gives 400. 301, 302 and 307 give the Location URL, any other non-200 gives
     * just the code, and 200 gives the wait time parsed from the body. Failures after writing
     * propagate as IOException.
     */
    public f1.b_2 postRequest(g_2 request) throws IOException {
        OutputStream outputStream;
        f1.c_2 backend = (f1.c_2) this.target;
        URL url = (URL) request.i;
        String tag = a.a_2.r("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 000 ms, while the read timeout comes from
        // `backend.g`.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so the caller receives the Location URL
        // through the result and decides whether to retry there.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.k_3;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        f1.b_2 result = null;
        try {
            // Opening the output stream is where connection errors such as ConnectException can
            // surface, which the outer catch maps to 500.
            outputStream = connection.getOutputStream();
            // The nested try/catch blocks close the gzip stream and then the raw stream on
            // failure. Close errors are added as suppressed exceptions, so the original failure is
            // the one rethrown.
            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    a2.g_2 encoderHolder = backend.a_3;
                    g1.i_2 batch = (g1.i_2) request.j;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    p3.d_2 encoderConfig = (p3.d_2) encoderHolder.i;
                    p3.e encoder = new p3.e(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    encoder.f(batch);
                    encoder.h();
                    encoder.b.flush();
                } catch (Throwable error) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                // Closing the gzip stream writes the gzip trailer, so the compressed body is
                // complete before the response code is requested.
                gzipStream.close();
            } catch (Throwable error) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            a.a_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new f1.b_2(500, null, 0L);
        } catch (n3.b_2 | IOException e) {
            a.a_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new f1.b_2(400, null, 0L);
        }
        // An IOException here is outside the mapping try block and reaches the caller instead of
        // becoming 400 or 500.
        int responseCode = connection.getResponseCode();
        String statusTag = a.a_2.r("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        a.a_2.f("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        a.a_2.f("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only these three codes are treated as redirects. A 303 or 308, for example, falls
        // through to the next check and is returned with a null URL.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new f1.b_2(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new f1.b_2(responseCode, null, 0L);
        }
        InputStream inputStream = connection.getInputStream();
        try {
            // The body is decompressed only when the server's Content-Encoding header is exactly
            // "gzip". Otherwise the raw stream is read.
            InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // The field `a` of the parsed body becomes the third value of the result. All
                // error paths above put 0 in that position.
                long waitMillis = g1.m_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                result = new f1.b_2(responseCode, null, waitMillis);
            } catch (Throwable error) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (Throwable error) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return result;
    }
}
