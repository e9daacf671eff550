/*
 * Wraps another list adapter and fades each row in as it is bound. View creation, counts and view
 * types are all answered by the wrapped adapter. Observer registration is passed through, so
 * data-change notices raised by the wrapped adapter reach the RecyclerView directly.
 */
package animation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Wraps a list adapter and fades each row in as it is bound; data changes pass straight through. */
class AnimationAdapter<VH : RecyclerView.ViewHolder>(private val wrapped: RecyclerView.Adapter<VH>) :
    RecyclerView.Adapter<VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = wrapped.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        wrapped.onBindViewHolder(holder, position)
        // Alpha is reset to 0 on every bind, so recycled and rebound rows fade in again over 300
        // ms.
        holder.itemView.alpha = 0f
        holder.itemView.animate().alpha(1f).setDuration(300).start()
    }

    override fun getItemCount(): Int = wrapped.itemCount

    override fun getItemViewType(position: Int): Int = wrapped.getItemViewType(position)

    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // Registering here as well keeps notify calls made on this wrapper working.
        super.registerAdapterDataObserver(observer)
        // Without this, changes notified by the wrapped adapter would never refresh the list.
        wrapped.registerAdapterDataObserver(observer)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(observer)
        wrapped.unregisterAdapterDataObserver(observer)
    }
}
