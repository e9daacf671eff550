package e7;

import w6.m_2;
import w6.q_2;

/** A stored event: its id, context and event. */
public abstract class i_2 {
    public abstract long b();

    public abstract q_2 c();

    public abstract m_2 a();
}
