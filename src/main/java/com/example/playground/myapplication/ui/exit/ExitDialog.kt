/*
 * Shows a bottom sheet whose view is inflated once and cached by a lazy binding. Its no and yes
 * buttons and its rating bar are wired to listeners that receive this dialog. A native ad is
 * placed in the sheet's ad container unless the EXIT_DIALOG_NATIVE preference is stored as false.
 */
package com.example.playground.myapplication.ui.exit

import ads.NativeAdHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.ExitDialogBinding
import app.exit.ExitClickListener
import app.listeners2.NavClickListener
import id.AppPreferences
import app.rating.RatingChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.multiple.language.translator.dictionary.text.translation.R

class ExitDialog : BottomSheetDialogFragment(){

    /**
     * Inflated without a parent and cached, so every onCreateView call on this instance returns
     * the same root view.
     */
    private val bindingLazy: ExitDialogBinding by lazy {
        ExitDialogBinding.bind(layoutInflater.inflate(R.layout.exit_dialog,null,false))
    }
    private val binding get() = bindingLazy

    companion object {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            noButton.setOnClickListener(NavClickListener(this@ExitDialog, 3))
            yesButton.setOnClickListener(ExitClickListener(this@ExitDialog, 3))
        }
        // The preference defaults to true, so the ad shows when the key was never stored.
        if (AppPreferences.getInstance().getBoolean("EXIT_DIALOG_NATIVE",true)){
            NativeAdHelper.show(requireContext(),binding.adContiner.mainNativeadContainer as FrameLayout,binding.adContiner.nativeAdParent as MaterialCardView)
        }
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this))
        return binding.root
    }
}
