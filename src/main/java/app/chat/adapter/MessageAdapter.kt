/*
 * Builds the chat screen's single vertical list from one CombinedMatchesResponse: a title row, a
 * likes-received teaser, a horizontal strip of linked users, one row per conversation message and
 * a trailing progress row. getItemCount and getItemViewType fix which row sits at each position,
 * onCreateViewHolder inflates a layout per view type, and onBindViewHolder fills each row from the
 * response. The linked-user strip keeps its own nested MatchAdapter, created on the first bind and
 * reused on later binds. Callers replace combinedMatchesResponse or flip showProgress and then
 * notify the adapter to redraw.
 */
package app.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.billing.formatIsoDateShort
import app.ui.binding.ProgressFrameBinding
import com.brirafen.app.data.response.home.chat.CombinedMatchesResponse
import com.brirafen.app.data.response.home.chat.MatchedUser
import com.brirafen.app.data.response.home.chat.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.neetho.app.R
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The constructor lambdas default to no-ops, so callers supply only the actions they handle;
 * linkedScrollOffset is the horizontal offset restored when the linked strip is first built.
 */
@SuppressLint("NotifyDataSetChanged")
class MessageAdapter(
    private val context: Context,
    var combinedMatchesResponse: CombinedMatchesResponse,
    @JvmField val goToLikesReceived: () -> Unit = {},
    @JvmField val buySubscription: () -> Unit = {},
    @JvmField val chatWithUser: (data: Message, pos: Int) -> Unit = { _, _ -> },
    private val chatWithLinkedConnection: (data: MatchedUser, pos: Int) -> Unit = { _, _ -> },
    val linkedRvScrolled: (pos: Int, offset: Int) -> Unit = { _, _ -> },
    private var linkedScrollOffset: Int,
    var linkedCurrentPage: Int = 1
) : RecyclerView.Adapter<ViewHolder>() {


    // Read only by the progress row, so a change takes effect on that row's next bind.
    @JvmField var showProgress = true
    // Null until the first linked-strip bind; the strip's holder is expected to be bound before
    // any other code touches this field.
    private var linkedAdapter: MatchAdapter? = null
    override fun getItemCount(): Int {
        // When there are no messages and no linked users, only the title row and, if an avatar
        // exists, the likes row are shown.
        val isEmpty =
            combinedMatchesResponse.conversations.messages.isEmpty() && combinedMatchesResponse.active_linked_users.users.isEmpty()
        return if (isEmpty) {  // if both the messages and linked user are not available , then it will check the liked user is available or not
            if(combinedMatchesResponse.like_received_avatar != null) {
                2
            }else {
                1
            }
        } else {
            // Messages plus four fixed rows: title, likes, linked strip and progress footer. For
            // example, 3 messages give 7 rows: 0 title, 1 likes, 2 strip, 3 to 5 messages, 6
            // progress.
            combinedMatchesResponse.conversations.messages.size + 4
        }
    }



    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0  // for the title of the list
            1 -> 1  //for the liked profile
            2 -> 3  // for the matched linked users , lists of linked users will be available in this view holder;
            // The last row is the progress footer; with no messages this is position 3, right
            // after the strip. Positions 0 to 2 are matched first, so they never become the
            // footer.
            combinedMatchesResponse.conversations.messages.size + 3 -> 5
            else -> {  // for the list of the messages
                // Type 2 is never produced; messages use type 4.
                4
            }
        }
    }



    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            0 -> {
                // The title row's text comes from its layout, so nothing is bound here.
                val holder = viewHolder as TitleHolder
            }

            1 -> {
                val holder = viewHolder as LikedUserHolder
                if (combinedMatchesResponse.like_received_avatar != null) {
                    holder.u.likedProfileLayout.visibility = View.VISIBLE
                    holder.u.title.text = if(combinedMatchesResponse.has_subscription) "Match with people" else "See who is interested"
                    holder.u.subTitle.text = if(combinedMatchesResponse.has_subscription) "who are interested in you" else "in you and match now!"

                    var glideRequest = Glide.with(context)
                        .load(combinedMatchesResponse.like_received_avatar)
                        .transform(CenterCrop(), CircleCrop())

                    // without a subscription the liked profile image is blurred
                    if (!combinedMatchesResponse.has_subscription){
                        // The whole chain is set again with the blur in the middle, so the avatar
                        // is cropped, blurred with radius 25 and then cut to a circle.
                        glideRequest = glideRequest.transform(CenterCrop(), BlurTransformation(25), CircleCrop())
                    }

                    glideRequest.into(holder.u.likedUserImage)


                    // The click handler is given the adapter itself rather than a lambda.
                    holder.u.root.setOnClickListener(SubscriptionClickListener(this))
                } else {
                    // With no avatar only the empty view is shown; the teaser layout is left as it
                    // is.
                    holder.u.emptyView.visibility = View.VISIBLE
                }
            }

            3 -> {
                val linkedHolder = viewHolder as LinkedListHolder
                if (linkedAdapter == null) {
                    // Built only once, so the nested list keeps its adapter and scroll state when
                    // the outer list rebinds this row.
                    linkedAdapter = MatchAdapter(
                        context,
                        combinedMatchesResponse.active_linked_users.users
                    ) { data: MatchedUser, pos: Int ->
                        chatWithLinkedConnection(data,pos)
                    }
                    linkedHolder.u.recyclerView.layoutManager = LinearLayoutManager(
                        linkedHolder.u.recyclerView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    linkedHolder.u.recyclerView.adapter = linkedAdapter
                    linkedHolder.u.recyclerView.setOnScrollChangeListener(
                        ScrollChangeListener(
                            linkedHolder,
                            this
                        )
                    )
                    // restore the previous horizontal scroll position
                    val layoutManager = linkedHolder.u.recyclerView.layoutManager as LinearLayoutManager
                    // The negative offset shifts item 0 left by the stored amount. An offset of
                    // 120 shows the strip scrolled 120 pixels in.
                    layoutManager.scrollToPositionWithOffset(0, -linkedScrollOffset)

                } else {
                    // Later binds only swap the list; the layout manager, listener and scroll
                    // position are left alone.
                    linkedAdapter!!.linkedConnections =
                        combinedMatchesResponse.active_linked_users.users
                }
                // The loading indicator stays while more pages remain. Page 2 of 3 shows it, and
                // page 3 of 3 hides it.
                if (linkedCurrentPage == combinedMatchesResponse.active_linked_users.total_pages) {
                    linkedAdapter!!.showIndicator = false
                } else {
                    linkedAdapter!!.showIndicator = true
                }
                // Called on every bind, so page changes and list swaps both redraw the strip.
                linkedAdapter!!.notifyDataSetChanged()
                // The divider below the strip is hidden when the strip is empty.
                linkedHolder.u.divider.visibility = if (combinedMatchesResponse.active_linked_users.users.isEmpty()) View.GONE else View.VISIBLE
            }

            4 -> {
                val messageHolder = viewHolder as MessageHolder
                // Messages start at position 3, after the three fixed rows, so position 3 maps to
                // messages[0].
                val matchedUser = combinedMatchesResponse.conversations.messages[position - 3]
                val binding = messageHolder.u
                Glide.with(context)
                    .load(matchedUser.avatar)
                    .transform(CenterCrop(), CircleCrop())
                    .into(binding.profileImage)
                binding.profileName.text = matchedUser.first_name
                binding.profileMessage.text = matchedUser.message


                // A date that cannot be parsed leaves the time blank instead of failing the bind.
                val time = try {
                    formatIsoDateShort(matchedUser.date)
                } catch (ex: Exception) {
                    ex.printStackTrace();  ""
                }
                binding.timeTxt.text = time
                // Unread messages show the unread icon and black text; read ones hide the icon and
                // use c_eight.
                binding.readUnreadIcon.visibility =
                    if (!matchedUser.unread) View.GONE else View.VISIBLE
                val color =
                    if (matchedUser.unread) R.color.black
                    else R.color.c_eight
                binding.profileMessage.setTextColor(
                    ContextCompat.getColor(
                        context,
                        color
                    )
                )
                // The adapter position is passed, not the message index, so it is three higher
                // than the list index.
                binding.root.setOnClickListener(
                    MessageClickListener(
                        this,
                        matchedUser,
                        position
                    )
                )
            }

            5 -> {
                val holder = viewHolder as ProgressHolder
                // The progress holder has no binding field, so its views are bound again on each
                // bind.
                val binding = ProgressFrameBinding.bind(holder.itemView)
                if (showProgress) binding.progressBar.visibility = View.VISIBLE
                else binding.progressBar.visibility = View.GONE
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                TitleHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_matches_title,
                        parent,
                        false
                    )
                )
            }

            1 -> {
                LikedUserHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.linked_user,
                        parent,
                        false
                    )
                )
            }

            3 -> {
                LinkedListHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.linked_active_list_view,
                        parent,
                        false
                    )
                )
            }

            5 -> {
                ProgressHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.bottom_progress_view,
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Covers type 4 and any other type not matched above.
                MessageHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_matched_user_view,
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class TitleHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Bound once when the holder is created, so onBindViewHolder reaches the views through u
         * without looking them up again.
         */
        val u = app.ui.binding.TitleBinding.bind(itemView)
    }

    inner class LikedUserHolder(itemView: View) : ViewHolder(itemView) {
        val u = app.ui.binding.LikedProfileBinding.bind(itemView)
    }



    inner class LinkedListHolder(itemView: View) : ViewHolder(itemView) {
        val u = app.ui.binding.DividerListBinding.bind(itemView)
    }


    // Has no binding field; its views are looked up when the row is bound.
    inner class ProgressHolder(itemView: View) : ViewHolder(itemView)


    inner class MessageHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Its views are filled again on every bind, because recycled holders still show the
         * previous message.
         */
        val u = app.ui.binding.MessageItemBinding.bind(itemView)
    }
}
