/*
 * Lets a view take uniform auto-size bounds, a step and a size unit.
 */
package textsize;

/** A text view that sizes its text to fit, for platforms without built-in auto-size. */
public interface AutoSizeable {
    void setAutoSizeTextTypeUniformWithConfiguration(int minSize, int maxSize, int stepGranularity, int unit);
}
