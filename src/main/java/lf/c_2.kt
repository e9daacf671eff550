package lf

import org.greenrobot.eventbus.EventBus

object c_2 {
    fun b() = this
    fun f(event: Any) = EventBus.getDefault().post(event)
}
