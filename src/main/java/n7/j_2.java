package n7;

/** Receives an extractor's tracks and seek map. */
public interface j_2 {
  w_2 p(int id, int type);

  void c(u_2 seekMap);

  void l();
}
