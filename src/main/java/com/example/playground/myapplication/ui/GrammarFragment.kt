/*
 * Shows the grammar-check screen. It inflates and binds its layout on first use, attaches a
 * listener object with an integer argument to each control, and passes changes of the view model's
 * result to another callback. onCreate sets the Z-axis transitions before any view exists.
 * onCreateView then gives one card a light-mode background, attaches the listeners and returns the
 * root. The view model is kept in this fragment's own ViewModelStore.
 */
package com.example.playground.myapplication.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.google.android.material.transition.MaterialSharedAxis
import com.multiple.language.translator.dictionary.text.translation.R

import binding.GrammarBinding
import app.bridge.MixedActionCallback
import app.listeners2.ActionClickListener
import app.listeners2.FragmentClickListener
import app.listeners2.GrammarViewModel
import app.listeners2.NavClickListener
import app.listeners.ClickHandler

class GrammarFragment : Fragment() {
    var originalText = ""
    var correctedText = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first access from this fragment's ViewModelStore, so the same instance comes back
     * for as long as that store lives.
     */
    val viewModel: GrammarViewModel by lazy {
        ViewModelProvider(this@GrammarFragment).get(GrammarViewModel::class.java)
    }

    // Binds the inflated layout's views, failing on the first one that is missing.
    val binding: GrammarBinding by lazy {
        // Inflated with no parent, so no container supplies the root's layout params. The lazy
        // delegate runs this block once, and every later access returns the same views.
        val view = layoutInflater.inflate(R.layout.grammar_fragment, null, false)
        // missingId is moved forward before each lookup, so a failed lookup still names the view
        // being sought. For example, if copyText is absent, the error reports copyText and not an
        // earlier id.
        var missingId = R.id.backBtn
        val backBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.backBtn)
        if (backBtn != null) {
            missingId = R.id.btnCheckGrammar
            val btnCheckGrammar = ViewBindings.findChildViewById<TextView>(view, R.id.btnCheckGrammar)
            if (btnCheckGrammar != null) {
                missingId = R.id.copyText
                val copyText = ViewBindings.findChildViewById<ImageView>(view, R.id.copyText)
                if (copyText != null) {
                    missingId = R.id.correctGrammarArea
                    val correctGrammarArea = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.correctGrammarArea)
                    if (correctGrammarArea != null) {
                        missingId = R.id.originalTextArea
                        val originalTextArea = ViewBindings.findChildViewById<CardView>(view, R.id.originalTextArea)
                        if (originalTextArea != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException. It is passed to GrammarBinding twice, as the
                            // first argument and again in the seventh position.
                            val rootLayout = view as FrameLayout
                            missingId = R.id.progress_translation
                            val progressTranslation = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_translation)
                            if (progressTranslation != null) {
                                missingId = R.id.resulText
                                val resulText = ViewBindings.findChildViewById<TextView>(view, R.id.resulText)
                                if (resulText != null) {
                                    missingId = R.id.text_translations_box
                                    val textTranslationsBox = ViewBindings.findChildViewById<EditText>(view, R.id.text_translations_box)
                                    if (textTranslationsBox != null) {
                                        missingId = R.id.translate_Text
                                        val translateText = ViewBindings.findChildViewById<ImageView>(view, R.id.translate_Text)
                                        if (translateText != null) {
                                            return@lazy GrammarBinding(rootLayout, backBtn, btnCheckGrammar, copyText,
                                                    correctGrammarArea, originalTextArea, rootLayout, progressTranslation,
                                                    resulText, textTranslationsBox, translateText)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so they are in place before the fragment's first transition. true gives
        // the forward direction for entering, and false gives the backward one for returning.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the night bits of uiMode are compared. In light mode the card gets bg_app, while in
        // night or undefined mode it keeps the background set in the layout.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            // Night mode is not active, we're using the light theme
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.correctGrammarArea.background = resources.getDrawable(R.drawable.bg_app)
            }
        }
        binding.btnCheckGrammar.setOnClickListener(ActionClickListener(this, 0))

        binding.copyText.setOnClickListener(FragmentClickListener(this, 0))

        binding.resulText.setOnClickListener(
            ClickHandler(this, 1)
        )

        binding.backBtn.setOnClickListener(NavClickListener(this, 0))

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so results
        // never reach a view that is gone.
        viewModel.result.observe(viewLifecycleOwner, MixedActionCallback(this, 8))

        // Because binding is cached for the fragment instance, each call to onCreateView returns
        // the same root view and sets the same listeners on it again.
        return binding.root
    }


}
