package z4;

import java.util.HashMap;

public final class c_2 {
    public static final HashMap j = new HashMap();
}
