/*
 * An unchecked exception carrying a violation message; as a RuntimeException, methods that throw
 * it need not declare it.
 */
package app.strictmode;

/** A fragment strict-mode violation. */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
