/*
 * Static helpers that convert billing results and purchase JSON into plain maps and lists for the
 * message codec. They also log under a tag with the "Transport." prefix. o returns a two-key
 * HashMap. p turns each JSONObject into a HashMap of its top-level keys. y flattens a p0_2 into
 * [a, b, products], where each product is a triple whose last element is its kind's ordinal. k and
 * f both build their tag through r.
 */
package a;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class a_2 {
    public static HashMap o(c1.j_2 result) {
        HashMap map = new HashMap();
        map.put("responseCode", result.a);
        map.put("debugMessage", result.b);
        return map;
    }

    public static ArrayList p(List purchases) {
        ArrayList list = new ArrayList();
        for (Object purchase : purchases) {
            JSONObject json = (JSONObject) purchase;
            HashMap map = new HashMap();
            // opt returns each value as it is, so a nested JSONObject or JSONArray stays a JSON
            // type inside the map rather than becoming a map.
            json.keys().forEachRemaining(key -> map.put(key, json.opt(key)));
            list.add(map);
        }
        return list;
    }

    public static ArrayList y(b5.p0_2 message) {
        ArrayList products = new ArrayList();
        for (Object obj : message.c) {
            b5.q0_2 product = (b5.q0_2) obj;
            // The kind is sent as its ordinal: INAPP gives 0 and SUBS gives 1. Reordering e0_2
            // changes what the receiver sees.
            products.add(Arrays.asList(product.a, product.b, product.c.ordinal()));
        }
        return new ArrayList(Arrays.asList(message.a, message.b, products));
    }

    public static String r(String component) {
        return "Transport." + component;
    }

    public static void k(String component, String message, Throwable error) {
        Log.e(r(component), message, error);
    }

    public static void f(String component, String format, Object arg) {
        String tag = r(component);
        // The format string is only applied when debug logging is enabled for this tag.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
