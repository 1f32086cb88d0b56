/*
 * Shows a list of add prompts, each row pairing a DiscoverAdd value with a flag. onBindViewHolder
 * turns the value into a label and the flag into one of two icons. It hands each row's clicks to a
 * SettingsItemClickListener built from the adapter and that row's position.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddPromptItemBinding
import com.brirafen.app.data.model.profile.DiscoverAdd
import com.neetho.app.R
import com.squareup.picasso.Picasso

class DiscoverAddAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: AddClickListener? = null
    /**
     * Callers fill and change this list directly, so they must notify the adapter afterwards. The
     * Boolean picks the discover_added icon when true and discover_add when false.
     */
    val items = mutableListOf<Pair<DiscoverAdd, Boolean>>()


    interface AddClickListener {
        fun onAddSelected(discoverAdd: DiscoverAdd)

    }

    class AddViewHolder(var binding: AddPromptItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddViewHolder(
            AddPromptItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.row_prompts, null, false)
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val add = holder as AddViewHolder

        // Any DiscoverAdd value other than the three listed falls through to the settle-down
        // label.
        add.binding.textviewAddPrompt.text = when (items[position].first) {
            DiscoverAdd.photos -> "Add Photos"

            DiscoverAdd.audio_prompt -> "Add Audio Prompt"

            DiscoverAdd.written_prommpt -> "Add Written Prompt"

            else -> "Add Settle Down"

        }
        val drawable = if (items[position].second) {
            R.drawable.discover_added
        } else {
            R.drawable.discover_add
        }
        Picasso.get().load(drawable).into(add.binding.imageViewAddPrompt)
        add.itemView.setOnClickListener(SettingsItemClickListener(this, position))
    }
}
