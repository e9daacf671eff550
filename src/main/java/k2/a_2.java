package k2;

/** A writable database. */
public interface a_2 {
    void M(String sql, Object[] bindArgs);
}
