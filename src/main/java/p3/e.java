/*
 * Writes a value as JSON through Android's JsonWriter, recursing into structure. f writes null,
 * strings, numbers, booleans, collections and maps directly. Any other value is converted by the
 * function registered for its exact class, first in a, then in b, else by fallback c, and the
 * result is written recursively. Call h afterwards to flush the buffered output.
 */
package p3;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class e {
    public final JsonWriter b;
    private final d_2 config;

    public e(Writer writer, HashMap a, HashMap b, Function c, boolean d) {
        this.b = new JsonWriter(writer);
        this.config = new d_2(a, b, c, d);
    }

    public e f(Object value) throws IOException {
        if (value == null) {
            this.b.nullValue();
        } else if (value instanceof String) {
            this.b.value((String) value);
        } else if (value instanceof Number) {
            this.b.value((Number) value);
        } else if (value instanceof Boolean) {
            this.b.value((Boolean) value);
        } else if (value instanceof Collection) {
            this.b.beginArray();
            for (Object item : (Collection) value) {
                f(item);
            }
            this.b.endArray();
        } else if (value instanceof Map) {
            this.b.beginObject();
            for (Object item : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // When d is true, entries with null values are skipped entirely, so {source=app,
                // missing=null} writes only "source".
                if (entry.getValue() != null || !this.config.d) {
                    this.b.name(String.valueOf(entry.getKey()));
                    f(entry.getValue());
                }
            }
            this.b.endObject();
        } else if (this.config.a.containsKey(value.getClass())) {
            // Lookup uses the exact runtime class, so a subclass of a registered type falls
            // through to b and then to the fallback.
            f(((Function) this.config.a.get(value.getClass())).apply(value));
        } else {
            // The fallback can throw instead of returning, which is what the one built in f1.c_2
            // does.
            f(((Function) this.config.b.getOrDefault(value.getClass(), this.config.c)).apply(value));
        }
        return this;
    }

    public void h() throws IOException {
        this.b.flush();
    }
}
