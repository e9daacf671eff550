package e7;

import w6.m_2;
import w6.q_2;

/** A stored event with its id and context. */
public final class b_2 extends i_2 {
    public final long id;
    public final q_2 context;
    public final m_2 event;

    public b_2(long id, q_2 context, m_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public q_2 c() {
        return context;
    }

    @Override
    public m_2 a() {
        return event;
    }
}
