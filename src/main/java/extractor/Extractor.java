package extractor;

/** Reads samples from one container format. */
public interface Extractor {
}
