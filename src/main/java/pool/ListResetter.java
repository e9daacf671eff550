/*
 * Pool resetter that empties a returned List, so it is reused with no elements.
 */
package pool;

import java.util.List;

public class ListResetter implements Pools.Resetter {

    @Override
    public void reset(Object obj) {
        ((List) obj).clear();
    }
}
