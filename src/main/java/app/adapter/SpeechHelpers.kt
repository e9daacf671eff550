/*
 * Provides speech and small UI helpers for the list adapters. speakOut starts a new text-to-speech
 * engine for the text and language, and keeps it in TtsHolder in place of the previous one.
 */
package app.adapter

import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.Toast
import app.billing.SpeechInitListener
import java.util.Locale
import tts.TtsHolder

/** Speaks text in the language of the ISO code on a new shared engine. */
fun speakOut(context: Context, text: String, iso: String) {
    // Every call builds a new engine; the listener gets the ISO code and text to use once the
    // engine is initialised.
    TtsHolder.replace(TextToSpeech(context, SpeechInitListener(iso, text)))
}

/** The ISO code of an English language name such as "Spanish"; anything else is returned as it is. */
fun getISOCodeFromLanguageName(name: String): String =
    Locale.getAvailableLocales().firstOrNull { it.getDisplayLanguage(Locale.ENGLISH).equals(name, true) }?.language ?: name

/**
 * Shows a short toast.
 */
fun toast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
