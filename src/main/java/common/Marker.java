package common;

/** Marks a component. */
public interface Marker {
}
