/*
 * Returns the host activity's default CreationExtras on each call, so ViewModelLazy builds with
 * activity-level extras; requireActivity throws when detached.
 */
package com.example.playground.myapplication.ui.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
