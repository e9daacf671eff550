/*
 * Sets recognized text into the translation fragment's input box when run; it must run on the UI
 * thread because it touches a view.
 */
package app.bridge

import com.example.playground.myapplication.ui.translation.TranslationFragment

/** Puts the text read from a cropped picture into the translation screen's input; run on the UI thread. */
class ShowCropTask(val text: String, val fragment: TranslationFragment, val kind: Int) : Runnable {
    override fun run() = fragment.binding.textTranslationsBox.setText(text)
}

typealias LogCropTask = ShowCropTask
