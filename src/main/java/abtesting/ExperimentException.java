/*
 * Is thrown when an experiment operation fails; it carries only a message.
 */
package abtesting;

public class ExperimentException extends Exception {
    public ExperimentException(String message) {
        super(message);
    }
}
