/*
 * Lists profiles from requestedList, followed by one extra footer row that shows or hides a
 * loading spinner. getItemViewType marks the footer, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills either a profile row or the footer. requestedList and
 * showProgress are vars set from outside. Both are read only at bind time, so changes appear once
 * the affected rows are rebound.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileCardBinding2
import app.ui.binding.ProgressFrameBinding
import com.brirafen.app.data.model.Image
import com.brirafen.app.data.model.Profile
import com.bumptech.glide.Glide
import com.neetho.app.R

class RequestedProfilesAdapter(
    val context: Context,
    var requestedList: List<Profile>,
    val viewProfile: (profile: Profile, block: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only when the footer is bound; setting it does not by itself refresh the
     * spinner.
     */
    var showProgress = true
    override fun getItemCount(): Int {
        // The footer makes the count one more than the list, so an empty list still yields 1 row:
        // the footer alone.
        return requestedList.size + 1
    }

    // The last position holds the loading footer (type 1), all others are profiles (type 4)
    override fun getItemViewType(position: Int): Int {
        return if (position == requestedList.size) 1 else 4
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Types other than 1 and 4 fall through the when and bind nothing; getItemViewType only
        // ever returns these two.
        when (viewHolder.itemViewType) {
            4 -> {
                val holder = viewHolder as ProfileViewHolder
                val profile = requestedList[position]
                val binding = holder.binding
                // getOrNull avoids a crash when there are no photos, in which case the load model
                // is null.
                Glide.with(context)
                    .load(if (profile.avatar != null) profile.avatar else (profile.photos.getOrNull(0) as Image?)?.photo)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(binding.profileImage)
                binding.profileName.text = profile.general_information.first_name.toString()
                binding.profileLocation.text = profile.general_information.location?.summary

                binding.onlineDot.visibility =
                    if (profile.last_seen_window != null) View.VISIBLE else View.GONE

                // Once a request has been sent, the button is hidden but keeps its space, and it
                // is also disabled.
                binding.sendButton.visibility =
                    if (profile.has_sent_request) View.INVISIBLE else View.VISIBLE
                binding.sendButton.isEnabled = !profile.has_sent_request

                binding.lineBottom.visibility =
                    if (position == requestedList.size - 1) View.INVISIBLE else View.VISIBLE
                binding.root.setOnClickListener(SelectionClearClickListener(this, position))
                binding.sendButton.setOnClickListener(SelectionClickListener(this, position))
            }
            1 -> {
                val holder = viewHolder as ProgressViewHolder
                // The footer holder stores no binding, so one is made from its view on every bind.
                val binding = ProgressFrameBinding.bind(holder.itemView)
                if (showProgress) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1 gets a profile row, which matches the 4 used for profiles.
        return if (viewType == 1) {
            ProgressViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.bottom_progress_view, parent, false)
            )
        } else {
            ProfileViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_recent_pass, parent, false)
            )
        }
    }

    inner class ProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ProfileCardBinding2.bind(itemView)
    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
