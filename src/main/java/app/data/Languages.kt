/*
 * Builds the language list by pairing each name with the code at the same index in two
 * string-array resources.
 */
@file:JvmName("Languages")

package app.data

import android.content.Context
import com.example.playground.myapplication.data.Language
import com.multiple.language.translator.dictionary.text.translation.R

/** The languages offered for translation, from the paired name and code arrays. */
fun getLanguages(context: Context): ArrayList<Language> {
    val names = context.resources.getStringArray(R.array.language_names)
    val codes = context.resources.getStringArray(R.array.language_codes)
    // The code array must be at least as long as the name array; extra codes are ignored.
    return names.indices.mapTo(ArrayList()) { Language(names[it], codes[it]) }
}
