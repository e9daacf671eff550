/*
 * Gives the app's ActionDispatcher a purchase-listener name in this package.
 */
package purchases

typealias PurchaseUpdateListener = app.callback.ActionDispatcher
