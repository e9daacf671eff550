package prefs

typealias AppPreferences = id.AppPreferences
typealias PrefFile = id.AppPreferences
