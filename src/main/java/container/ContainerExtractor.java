/*
 * An Extractor whose only configuration is an integer flags value fixed at construction.
 */
package container;

import extractor.Extractor;

/** Extracts a container format. */
public final class ContainerExtractor implements Extractor {
    public final int flags;

    public ContainerExtractor(int flags) {
        this.flags = flags;
    }
}
