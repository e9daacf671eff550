package e7;

import w6.q_2;

/** The event store as the uploader sees it. */
public interface d_2 {
    void l(Iterable events);

    Object n(q_2 context);
}
