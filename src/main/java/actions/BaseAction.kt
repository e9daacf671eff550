/*
 * Is the base for screen actions; subclasses put the work to run in perform().
 */
package actions

/** A screen action run by a listener or permission callback. */
abstract class BaseAction {
    abstract fun perform()
}
