package app.adapter

/** A row click, by the row's position. */
fun interface OnItemClick {
    fun onClick(position: Int)
}
