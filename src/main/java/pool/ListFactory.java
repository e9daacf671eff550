/*
 * Pool factory that returns a new, empty ArrayList on each call.
 */
package pool;

import java.util.ArrayList;

public class ListFactory implements Pools.Factory {

    @Override
    public Object create() {
        return new ArrayList<Object>();
    }
}
