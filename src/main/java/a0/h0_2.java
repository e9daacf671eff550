package a0;

import java.util.List;

/** The stages of one capture. */
public interface h0_2 {
    List<k0_2> a();
}
