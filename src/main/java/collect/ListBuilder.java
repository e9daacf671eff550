package collect;

/** Builds unchangeable lists. */
public final class ListBuilder {
}
