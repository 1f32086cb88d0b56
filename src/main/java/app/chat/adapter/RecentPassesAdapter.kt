/*
 * Shows profiles from recentPassesList as rows with a circular photo, name, location, online dot
 * and send button. A click on a row or on its send button goes to a listener object built from
 * this adapter and the row position. recentPassesList is a var, so it can be replaced from
 * outside. getItemCount and binding read whichever list it holds at the time.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileCardBinding2
import com.brirafen.app.data.model.Image
import com.brirafen.app.data.model.Profile
import com.bumptech.glide.Glide
import com.neetho.app.R

class RecentPassesAdapter(
    val context: Context,
    var recentPassesList: List<Profile>,
    val viewProfile: (profile: Profile, block: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return recentPassesList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as RecentPassViewHolder
        val profile = recentPassesList[position]
        val binding = holder.binding

        // The avatar is preferred, and without one the first photo is used. If photos is empty or
        // its first entry is not an Image, the index or the cast throws. The catch then clears the
        // view, so a recycled row does not keep another profile's picture.
        try {
            Glide.with(context)
                .load(if (profile.avatar != null) profile.avatar else (profile.photos[0] as Image).photo)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(binding.profileImage)
        } catch (e: Exception) {
            e.printStackTrace()
            Glide.with(context).clear(binding.profileImage)
        }
        binding.profileName.text = profile.general_information.first_name.toString()
        binding.profileLocation.text = profile.general_information.location?.summary

        // Any non-null last_seen_window counts as online.
        binding.onlineDot.visibility =
            if (profile.last_seen_window != null) View.VISIBLE else View.GONE

        if (profile.has_sent_request) {
            binding.sendButton.visibility = View.GONE
        } else {
            binding.sendButton.visibility = View.VISIBLE
        }

        // On the last row the divider is INVISIBLE rather than GONE, so it keeps its space. For
        // example, with 3 profiles only position 2 hides it.
        binding.lineBottom.visibility =
            if (position == recentPassesList.size - 1) View.INVISIBLE else View.VISIBLE
        binding.root.setOnClickListener(ChoiceClickListener(this, position))
        binding.sendButton.setOnClickListener(ChoiceSelectClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentPassViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_recent_pass, parent, false)
        )
    }

    inner class RecentPassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ProfileCardBinding2.bind(itemView)
    }
}
