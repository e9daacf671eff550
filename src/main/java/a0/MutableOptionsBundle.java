package a0;

import java.util.HashMap;
import java.util.Map;

/** Capture options that can be changed. */
public class MutableOptionsBundle implements m0 {
    public final Map<m0.a_2<?>, Object> values = new HashMap<>();

    public void E(m0.a_2 option, m0.c_2 priority, Object value) {
        values.put(option, value);
    }
}
