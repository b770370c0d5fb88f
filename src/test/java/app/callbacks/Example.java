/*
 * Runnable demo. A finished task is passed to a method-result handler, which prints the token.
 * Then one alternative billing choice is encoded and sent to a messenger that prints the message
 * it receives.
 */
package app.callbacks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        o2.h_2 task = new o2.h_2();
        task.d("token-1");
        // Success goes to c and is printed. An error would print only its message.
        new CallbackHandler(new a5.i_2(), new e4.i_2() {
            public void c(Object result) {
                System.out.println("method result: " + result);
            }

            public void b(String code, String message, Object details) {
                System.out.println("method error: " + message);
            }
        }).a(task);
        // This messenger never calls reply, so no answer is decoded or logged.
        u4.f_2 messenger = (channel, message, reply) -> System.out.println("messenger got on " + channel + ": " + StandardCharsets.UTF_8.decode(message));
        ArrayList products = new ArrayList(List.of(new c1.s_2("gold", "inapp", "offer-1")));
        // With an empty JSON object the message begins with null and an empty token, followed by
        // the gold product with kind ordinal 0.
        new CallbackHandler(0, new b5.i_2(messenger)).onAlternativeBillingSelected(new y2.d0(new JSONObject(), products));
    }
}
