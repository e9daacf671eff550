package n7;

/** Seek map: whether a stream can seek, its duration and the points to seek to for a time. */
public interface u_2 {
  boolean c();

  long g();

  a_2 f(long timeUs);

  /** One or two seek points bracketing a time; b is a when there is only one. */
  final class a_2 {
    public final v_2 a;
    public final v_2 b;

    public a_2(v_2 point) {
      this(point, point);
    }

    public a_2(v_2 first, v_2 second) {
      this.a = first;
      this.b = second;
    }
  }
}
