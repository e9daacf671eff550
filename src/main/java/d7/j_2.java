package d7;

import a7.c_2;
import e7.d_2;

/** Uploads stored events and records client health. */
public abstract class j_2 {
    public d_2 c;
    public Health i;

    public interface Health {
        void f(int count, c_2.a_2 reason, String logSource);
    }
}
