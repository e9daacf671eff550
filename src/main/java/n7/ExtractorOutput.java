/*
 * Defines the callbacks an extractor uses to publish its tracks and its seeking information.
 */
package n7;

/** Receives an extractor's tracks and seek map. */
public interface ExtractorOutput {
  TrackOutput track(int id, int type);

  void seekMap(SeekMap seekMap);

  void endTracks();
}
