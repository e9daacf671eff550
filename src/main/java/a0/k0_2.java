package a0;

/** One stage of a capture bundle: its id and request. */
public interface k0_2 {
    i0_2 a();

    Integer getId();
}
