package app.model

/** One conversation message; kind 0 is the source speaker's side, any other kind the target's. */
data class TranslationData(
    val kind: Int,
    val sourceText: String,
    val targetText: String,
    val targetLanguage: String
)
