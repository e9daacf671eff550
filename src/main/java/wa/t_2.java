package wa;

import tb.a_2;

/** The handler that ignores events. */
public final class t_2 {
    public static final a_2.a_3<Object> c = event -> {
    };
}
