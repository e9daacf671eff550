package app.reader;

/** Reads one media container format. */
public interface ContainerReader {
}
