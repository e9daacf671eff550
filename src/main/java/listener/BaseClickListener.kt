/*
 * Lets subclasses handle clicks without being given the clicked view.
 */
package listener

import android.view.View

/** A click listener whose action needs no view. */
abstract class BaseClickListener : View.OnClickListener {
    abstract fun onClick()

    override fun onClick(v: View) = onClick()
}
