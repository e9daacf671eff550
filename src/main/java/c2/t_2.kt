package c2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections

/** NavDirections written as a() = arguments, b() = actionId. */
interface t_2 : NavDirections {
    fun a(): Bundle
    fun b(): Int
    override val actionId: Int get() = b()
    override val arguments: Bundle get() = a()
}

class a_2(actionId: Int) : NavDirections by ActionOnlyNavDirections(actionId)

typealias e_2 = NavArgs
