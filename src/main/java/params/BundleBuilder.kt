/*
 * Wraps a Bundle presized for size entries and adds string puts to it.
 */
package params

import android.os.Bundle

class BundleBuilder(size: Int) {
    val bundle = Bundle(size)
    fun putString(key: String, value: String) = bundle.putString(key, value)
}
