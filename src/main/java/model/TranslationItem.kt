package model

/** One row of the several-languages result: the text in one target language. */
data class TranslationItem(val translatedText: String)
