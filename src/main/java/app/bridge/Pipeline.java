/*
 * Holds a replaceable ResultUtils configuration, null until assigned.
 */
package app.bridge;

/** A still-capture pipeline and its configuration. */
public class Pipeline {
    public ResultUtils config;
}
