/*
 * One process-wide slot that is null when no dialog is held; @JvmField exposes it to Java as a
 * plain static field.
 */
package app.util2

import android.app.Dialog

/** The loading dialog shown while a rewarded ad loads. */
object ProgressDialogHolder {
    @JvmField
    var dialog: Dialog? = null
}
