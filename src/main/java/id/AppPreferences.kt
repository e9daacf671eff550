/*
 * Wraps one private SharedPreferences file with typed getters that fall back to the caller's
 * default. It also offers a string writer and a logger for wrong-type warnings.
 */
package id

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.preference.provider.PreferenceProvider

/** The app's one preference store. Values that remote config would fill fall back to the callers' defaults. */
class AppPreferences(context: Context) {
    /**
     * The name is the package name plus _preferences, the same file Android's default shared
     * preferences use, opened in private mode.
     */
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    @JvmField
    val preferences: SharedPreferences = sharedPreferences

    fun getString(key: String, default: String): String = sharedPreferences.getString(key, default) ?: default
    fun getString(key: String): String = getString(key, "")
    fun getBoolean(key: String, default: Boolean): Boolean = sharedPreferences.getBoolean(key, default)
    fun getLong(key: String, default: Long): Long = sharedPreferences.getLong(key, default)
    /**
     * A key that was never stored counts as enabled.
     */
    fun isEnabled(key: String): Boolean = getBoolean(key, true)
    fun putString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()
    fun reportWrongType(key: String, type: String, e: Exception) { Log.w("AppPreferences", "$key is not $type", e) }

    companion object {
        @JvmStatic
        fun getInstance() = AppPreferences(PreferenceProvider.context)
    }
}
