/*
 * Decoder output base: inherited flags plus a timestamp; subclasses define clearing.
 */
package media.decoder;

public abstract class OutputBuffer extends FlagHolder {

    public interface Owner<S extends OutputBuffer> {
    }

    public long timeUs;


    public OutputBuffer() {
    }

    public abstract void clear();

}
