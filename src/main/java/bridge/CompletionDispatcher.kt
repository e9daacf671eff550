/*
 * When a remote config task finishes, writes every fetched key to the shared preferences with the
 * type its readers expect, in one editor batch. A failed task writes nothing and leaves earlier
 * values in place.
 */
package bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import id.AppPreferences

/** Copies the fetched remote config values into the preference store, typed as they read. */
class CompletionDispatcher(private val remoteConfig: FirebaseRemoteConfig, private val kind: Int) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) return
        val editor = AppPreferences.getInstance().sharedPreferences.edit()
        // An empty prefix matches every key, so all fetched values are copied.
        for (key in remoteConfig.getKeysByPrefix("")) {
            val value = remoteConfig.getString(key)
            when {
                // Checked first, and only for the exact lowercase words: "TRUE" falls through to a
                // string and "1" to a number.
                value == "true" || value == "false" -> editor.putBoolean(key, value.toBoolean())
                // Only keys in intKeys become Int, so TEXT_LIMIT "500" is stored with putInt as
                // 500; reading a stored Long with getInt would throw ClassCastException.
                value.toLongOrNull() != null && key in intKeys -> editor.putInt(key, value.toInt())
                // Other whole numbers become Long, so "3000" is stored as 3000L; a decimal such as
                // "1.5" fails toLongOrNull and is kept as a string.
                value.toLongOrNull() != null -> editor.putLong(key, value.toLong())
                else -> editor.putString(key, value)
            }
        }
        // apply commits all the puts as one batch and writes to disk in the background without
        // blocking the caller.
        editor.apply()
    }

    private companion object {
        /** Read with getInt (ResultFragment); the other numbers are read with getLong. */
        val intKeys = setOf("TEXT_LIMIT")
    }
}
