/*
 * Reads theme attributes through MaterialAttributes. resolveTypedValue returns null for an unset
 * attribute, while resolveAttributeData throws; a null component name is passed on as an empty
 * string, so that error message then names no component.
 */
package attrs

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

object AttrResolver {
    /** The theme's value for [attr], or null when the theme does not set it. */
    @JvmStatic
    fun resolveTypedValue(context: Context, attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)

    /** The theme's data for [attr]; throws IllegalArgumentException naming [component] when unset. */
    @JvmStatic
    fun resolveAttributeData(context: Context, attr: Int, component: String?): Int =
        MaterialAttributes.resolveOrThrow(context, attr, component ?: "")
}
