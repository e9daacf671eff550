package w6;

/** A transport event. */
public abstract class m_2 {
    public abstract a_2 j();

    /** Builds an event with added metadata. */
    public interface a_2 {
        void a(String name, String value);

        m_2 b();
    }
}
