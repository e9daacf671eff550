package com.onesignal

import android.content.Context
import com.multiple.language.translator.dictionary.text.translation.R

/** Flags of the app-language list. */
object CountryFlags {
    /** The flag image for a country code: one plain placeholder for every country. */
    @JvmStatic
    fun flagFor(context: Context, countryCode: String): Any = R.drawable.ic_flag
}
