/*
 * Shows a list of matched users followed by one loading row at the end. getItemViewType marks that
 * last position as the progress row. onCreateViewHolder and onBindViewHolder pick the layout and
 * fill it by that type. Each user row loads its avatar as a circle with Glide, toggles the unread
 * icon and reports taps through chat_with_linked_connection with the user and its position.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressFrameBinding
import app.ui.binding.UserItemBinding
import com.brirafen.app.data.response.home.chat.MatchedUser
import com.neetho.app.R

/**
 * linkedConnections is read on every count, type and bind call, so after it is replaced the
 * adapter has to be notified for the rows to match.
 */
class MatchAdapter(
    val context: Context,
    var linkedConnections: List<MatchedUser>,
    val chat_with_linked_connection: (item: MatchedUser, index: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val USER = 1
        const val PROGRESS = 2
        const val EMPTY = 0
    }

    /**
     * Read only when the trailing progress row is bound, so a change shows once that row is bound
     * again.
     */
    var showIndicator = true

    override fun getItemCount(): Int {
        // One extra slot for the progress row: three users give a count of 4, and an empty list
        // still gives 1.
        return linkedConnections.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last slot is the progress row; with three users, positions 0 to 2 are users and 3 is
        // progress, and with none, position 0 is progress.
        return if (position == linkedConnections.size)
            PROGRESS
        else
            USER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY -> {
                EmptyViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.linked_user_item,
                        parent,
                        false
                    )
                )
            }
            PROGRESS -> {
                ProgressViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.bottom_progress_view,
                        parent,
                        false
                    )
                )
            }
            else -> {
                LinkedUserViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.linked_user_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder.itemViewType) {
            EMPTY -> {
                viewHolder as EmptyViewHolder
            }
            USER -> {
                val userHolder = viewHolder as LinkedUserViewHolder
                with(userHolder) {
                    with(position) {
                        val linkedUser = linkedConnections[position]
                        // CenterCrop runs before CircleCrop, so the avatar first fills a square
                        // and is then cut to a circle.
                        com.bumptech.glide.Glide.with(context).load(
                            linkedUser.avatar
                        )
                            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                            .into(binding.userImage)
                        // Both branches set visibility because the holder may be recycled from a
                        // row with a different unread state.
                        if (linkedUser.unread) {
                            binding.readUnreadIcon.visibility = View.VISIBLE
                        } else {
                            binding.readUnreadIcon.visibility = View.GONE
                        }
                        binding.userName.text = linkedUser.first_name
                        // The listener captures this bind's user and position and is replaced
                        // whenever the holder is bound again.
                        binding.rootView.setOnClickListener {
                            chat_with_linked_connection(linkedUser, position)
                        }
                    }
                }
            }
            PROGRESS -> {
                val progressHolder = viewHolder as ProgressViewHolder
                with(progressHolder) {
                    with(position) {
                        // A binding is built from itemView on every bind rather than kept in the
                        // holder.
                        val binding = ProgressFrameBinding.bind(viewHolder.itemView)
                        val layoutParams = binding.rootView.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        // Assigning the params back is what makes the new width and height take
                        // effect.
                        binding.rootView.layoutParams = layoutParams
                        if (showIndicator)
                            binding.progressBar.visibility = View.VISIBLE
                        else
                            binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class LinkedUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the three child views once, when the holder is created. missingId always names
         * the lookup still pending, so the exception reports the first ID the layout lacks. A root
         * that is not a RelativeLayout fails the cast instead.
         */
        val binding: UserItemBinding = run {
            var missingId = R.id.read_unread_icon
            val readUnreadIcon = itemView.findViewById<View>(R.id.read_unread_icon)
            if (readUnreadIcon != null) {
                missingId = R.id.user_image
                val userImage = itemView.findViewById<ImageView>(R.id.user_image)
                if (userImage != null) {
                    missingId = R.id.user_name
                    val userName = itemView.findViewById<TextView>(R.id.user_name)
                    if (userName != null) {
                        return@run UserItemBinding(itemView as RelativeLayout, readUnreadIcon, userImage, userName)
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
            )
        }
    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
