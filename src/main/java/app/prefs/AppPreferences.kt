package app.prefs

typealias AppPreferences = id.AppPreferences
