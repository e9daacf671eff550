/*
 * Makes app.core.ActionDispatcher usable under the name actions.ActionDispatcher.
 */
package actions

typealias ActionDispatcher = app.core.ActionDispatcher
