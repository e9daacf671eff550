package ja

import com.google.android.material.transition.MaterialSharedAxis

fun b_2(axis: Int, forward: Boolean) = MaterialSharedAxis(axis, forward)
