package n7;

/** Track output that discards what it is given. */
public final class DiscardingTrackOutput implements TrackOutput {}
