package app.preferences

typealias AppPreferences = id.AppPreferences

fun getDefaultFile() = id.AppPreferences.getInstance()
