package n7;

/** Track output that discards what it is given. */
public final class g_2 implements w_2 {}
