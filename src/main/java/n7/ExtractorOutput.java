package n7;

/** Receives an extractor's tracks and seek map. */
public interface ExtractorOutput {
  TrackOutput p(int id, int type);

  void c(SeekMap seekMap);

  void l();
}
