/*
 * Adapts a Boolean callback to dialog button clicks: each listener ignores the dialog and button
 * index and always reports its own fixed answer.
 */
package app.billing

import android.content.DialogInterface

/** Dialog buttons that hand the answer to the callback: cancel gives false, confirm true. */
class CancelClickListener(private val callback: (Boolean) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = callback(false)
}

class ConfirmClickListener(private val callback: (Boolean) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = callback(true)
}

/**
 * Aliases only: code using either name gets the same class and the same fixed answer.
 */
typealias CancelListener = CancelClickListener
typealias ConfirmListener = ConfirmClickListener
