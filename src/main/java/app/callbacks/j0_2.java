/*
 * Forwards a message on channel j. The u4.j_2 codec in k_3 encodes it, the u4.f_2 sender in i
 * sends it, and the reply bytes are decoded before they reach the callback. The fourth argument is
 * dropped.
 */
package app.callbacks;

import java.nio.ByteBuffer;

public final class j0_2 {
    public final Object i;
    public final Object j;
    public final Object k_3;

    public j0_2(Object i, Object j, Object k_3, Object taskQueue) {
        this.i = i;
        this.j = j;
        this.k_3 = k_3;
    }

    public void t(Object message, j3.e reply) {
        u4.j_2 codec = (u4.j_2) this.k_3;
        ((u4.f_2) this.i).a((String) this.j, codec.a(message), answer -> reply.e(codec.b((ByteBuffer) answer)));
    }
}
