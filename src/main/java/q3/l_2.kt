package q3

import android.content.Context

/** Options of one image request; [a] is the request's context. */
class l_2(@JvmField val a: Context)
