package app.model

/** One app-UI language: its name, locale code, flag image (anything Glide loads) and selection. */
data class LanguageItem(val name: String, val code: String, val flagUrl: Any?, var selected: Boolean)
