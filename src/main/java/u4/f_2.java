/*
 * Sends a byte message on a named channel and answers through a j3.e callback.
 */
package u4;

import java.nio.ByteBuffer;

public interface f_2 {
    void a(String channel, ByteBuffer message, j3.e reply);
}
