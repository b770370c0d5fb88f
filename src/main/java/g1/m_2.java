/*
 * Reads nextRequestWaitMillis from a JSON object and skips every other field. The value is 0 when
 * the field is absent.
 */
package g1;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class m_2 {
    public final long a;

    public m_2(long a) {
        this.a = a;
    }

    public static m_2 a(Reader reader) throws IOException {
        long waitMillis = 0;
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                // nextLong also accepts a quoted number, so "42" gives 42.
                waitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new m_2(waitMillis);
    }
}
