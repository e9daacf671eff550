/*
 * registerHandler appends in call order and keeps duplicates, into a public list without locking.
 */
package crashevents;

import java.util.ArrayList;
import java.util.List;

public final class BreadcrumbReceiver {
    public final List<Object> handlers = new ArrayList<>();

    public void registerHandler(Object handler) {
        handlers.add(handler);
    }
}
