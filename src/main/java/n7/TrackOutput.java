package n7;

/** Output of one extracted track. */
public interface TrackOutput {}
