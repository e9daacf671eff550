package app.adapter

import androidx.recyclerview.widget.RecyclerView

/** A list whose rows report clicks by position (SpeakListener type 0). */
abstract class ItemAdapter(@JvmField val onItemClick: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
