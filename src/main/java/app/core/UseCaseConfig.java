/*
 * Looks up a use case's capture config and typed options, each with a caller-given default.
 */
package app.core;

/** The options of one camera use case. */
public interface UseCaseConfig<T> extends TemplateType {
    CaptureConfig getCaptureConfig(CaptureConfig valueIfMissing);

    <V> V retrieveOption(Option<V> key, V valueIfMissing);
}
