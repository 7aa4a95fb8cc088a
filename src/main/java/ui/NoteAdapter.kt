/*
 * RecyclerView adapter over a mutable list of notes. Each row shows the tag and the URL and
 * reports clicks through one shared callback.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almevan.R
import app.model.NoteItem

class NoteAdapter : RecyclerView.Adapter<NoteAdapter.NoteViewHolder>() {
    /**
     * Callers that change this list directly must notify the adapter themselves; removeItem does
     * both steps.
     */
    val items = mutableListOf<NoteItem>()
    var onItemClick: ((NoteItem) -> Unit)? = null

    class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTag: TextView = view.findViewById(R.id.tvTag)
        val tvUrl: TextView = view.findViewById(R.id.tvUrl)
    }

    /**
     * indexOf uses data class equality, so the first note with equal fields is removed. A note
     * that is not in the list gives -1, and removeAt then throws.
     */
    fun removeItem(item: NoteItem) {
        val position = items.indexOf(item)
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false))

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = items[position]
        holder.tvTag.text = item.tag
        holder.tvUrl.text = item.content
        // The listener captures the bound item, so a row reports the note it was last bound to.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}
