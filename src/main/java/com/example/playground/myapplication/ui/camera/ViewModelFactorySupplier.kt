/*
 * Returns the host activity's default ViewModel factory, so ViewModels built through it use the
 * activity's factory; throws when detached.
 */
package com.example.playground.myapplication.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
