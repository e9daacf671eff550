/*
 * Shows a subscription screen whose view tree is inflated once, lazily, through the binding
 * property, which checks every required child before wrapping them. onCreateView marks the screen
 * as shown in AdState and fills the plan and button texts from prices held in BillingHolder. It
 * then attaches a listener to each button, built from this fragment and an integer. The view model
 * is created on first read and scoped to this fragment.
 */
package com.example.playground.myapplication.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import billing.BillingViewModel
import binding.PurchaseBinding
import com.multiple.language.translator.dictionary.text.translation.R
import app.listeners.ClickHandler
import app.listeners2.ActionClickListener
import app.listeners2.FragmentClickListener
import app.billing.BillingHolder
import state.AdState
import com.google.android.material.transition.MaterialSharedAxis

class PurchaseFragment : Fragment() {

    companion object { const val DEFAULT_INDEX = 0 }

    /**
     * ViewModelProvider(this) keys the instance to this fragment's store, so every read while the
     * fragment lives returns the same view model.
     */
    val viewModel: BillingViewModel by lazy {
        ViewModelProvider(this)[BillingViewModel::class.java]
    }

    /**
     * Inflated with no parent, so no container layout params apply. Because the property is lazy,
     * every later onCreateView on this instance gets the same tree.
     */
    val binding: PurchaseBinding by lazy {
        val view = layoutInflater.inflate(R.layout.premium_screen, null, false)
        // Looks up a required child view; fails with the missing view's resource name
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        PurchaseBinding(
            view as ConstraintLayout,
            find<ImageView>(R.id.close),
            find<LinearLayout>(R.id.content),
            find<Guideline>(R.id.guideline4),
            find<TextView>(R.id.monthlyButton),
            find<TextView>(R.id.planText),
            find<TextView>(R.id.title),
            find<LinearLayout>(R.id.tools),
            find<TextView>(R.id.trailText),
            find<TextView>(R.id.yearlyButton)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forward Z-axis motion plays on entry and backward motion on return, giving a depth-style
        // change between screens.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = with(binding) {
        // The flag is set every time a view is created, before any listener is attached.
        AdState.isPurchaseShown = true
        // Each listener is built from this fragment and an integer, and each button here gets a
        // different integer.
        closeButton.setOnClickListener(ActionClickListener(this@PurchaseFragment, 7))
        // Prices are read only while the view is being created, so a later change in BillingHolder
        // shows up only when the view is created again.
        planText.text = getString(R.string._3_days_free_trial_and_then, BillingHolder.trialPrice)
        monthlyButton.text = getString(R.string.subscribe_monthly, BillingHolder.monthlyPrice)
        yearlyButton.text = getString(R.string._3_days_free_trial_and_then, BillingHolder.trialPrice)
        monthlyButton.setOnClickListener(FragmentClickListener(this@PurchaseFragment, 5))
        yearlyButton.setOnClickListener(ClickHandler(this@PurchaseFragment, 6))
        // root is the ConstraintLayout passed first to the binding, and it becomes the fragment's
        // view.
        root
    }
}
