/*
 * A callback that receives a country code as a string.
 */
package tasks;

/** A pending result that runs with the country code it is given. */
public interface TaskResult {
    void execute(String countryCode);
}
