/*
 * Stores a read timeout and builds a JSON encoder config. In that config a g1.i_2 batch becomes
 * {"logRequest": list} and null map entries are skipped. Any unregistered class makes the fallback
 * throw n3.b_2.
 */
package f1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class c_2 {
    public final int g;
    public final a2.g_2 a_3;

    public c_2(int readTimeout) {
        this.g = readTimeout;
        HashMap objectEncoders = new HashMap(Map.of(g1.i_2.class, (Function<g1.i_2, Map>) batch -> Map.of("logRequest", batch.a)));
        Function fallback = value -> {
            throw new n3.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        };
        this.a_3 = new a2.g_2(new p3.d_2(objectEncoders, new HashMap(), fallback, true));
    }
}
