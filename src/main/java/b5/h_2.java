/*
 * Turns a channel reply into an outcome for r0_2. A null reply becomes a connection error that
 * names channel b. A JSON array with at least two entries becomes an error. Any other reply is
 * passed through unchanged.
 */
package b5;

import org.json.JSONArray;

public final class h_2 implements j3.e {
    private final r0_2 a;
    private final String b;

    public h_2(r0_2 a, String b, int kind) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void e(Object reply) {
        if (reply == null) {
            this.a.a(new IllegalStateException("Unable to establish connection on channel: " + this.b));
        } else if (reply instanceof JSONArray error && error.length() > 1) {
            // opt returns null past the end of the array, so the two entries ["x","y"] give the
            // message "x: y (null)".
            this.a.a(new IllegalStateException(error.opt(0) + ": " + error.opt(1) + " (" + error.opt(2) + ")"));
        } else {
            this.a.a(reply);
        }
    }
}
