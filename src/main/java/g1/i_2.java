package g1;

import java.util.List;

public final class i_2 {
    public final List a;

    /**
     * Batch of log requests, encoded under "logRequest".
     */
    public i_2(List a) {
        this.a = a;
    }
}
