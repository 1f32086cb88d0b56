/*
 * Lays out a select screen as one list: a title row, an optional description row, one card per
 * user and a trailing progress row. getItemCount and getItemViewType both derive this layout from
 * whether box_message or know_more_message is non-empty. onBindViewHolder subtracts the same
 * offset to map a row to a user, so all three must change together. Attach and detach of each row
 * is reported back through SelectInterface, and clicks go to listener classes that receive this
 * adapter.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.dpToPx
import app.billing.sharedCounter
import app.ui.binding.DetailsBinding
import app.ui.binding.ProfileCardBinding
import app.ui.binding.ProgressFrameBinding
import app.ui.binding.TitleBinding
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.select.SelectListResponse
import com.neetho.app.R
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class SelectAdapter(
    private val context: Context,
    var selectListResponse: SelectListResponse,
    var selectInterface: SelectInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row view types; USER is public while the others stay private.
     */
    companion object {
        private const val TITLE = 0
        private const val DESCRIPTION = 1
        private const val PROGRESS = 2
        const val USER = 3
    }

    /**
     * Read only when the progress row is bound, so a change shows up only after that row is
     * rebound.
     */
    var showProgress = true

    /**
     * Callbacks the host implements; of these, this adapter calls only onPositionChanged,
     * onFirstAttached and onFirstDetached directly.
     */
    interface SelectInterface {
        fun onPositionChanged(itemViewType: Int)
        fun onVisibilityChanged(status: Boolean)
        fun onFirstAttached()
        fun onFirstDetached()

        fun onProfileClicked(profile: Profile, position: Int, iSOHeart: Boolean)

        fun onSubscriptionClicked(hasSelectSubscription: Boolean)
    }

    class MatchesTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = TitleBinding.bind(view)
        fun bind(context: Context) {
            binding.title.text =
                context.getString(R.string.select)
        }
    }


    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ProfileCardBinding = ProfileCardBinding.bind(view)
    }

    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: DetailsBinding = DetailsBinding.bind(view)


    }

    class ProgressViewHolder(progressFrame: View) : RecyclerView.ViewHolder(progressFrame)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TITLE -> MatchesTitleViewHolder(
                inflater.inflate(
                    R.layout.item_matches_title,
                    parent,
                    false
                )
            )

            DESCRIPTION -> DescriptionViewHolder(
                inflater.inflate(
                    R.layout.item_select_description,
                    parent,
                    false
                )
            )

            PROGRESS -> ProgressViewHolder(
                inflater.inflate(
                    R.layout.bottom_progress_view,
                    parent,
                    false
                )
            )

            USER -> UserViewHolder(inflater.inflate(R.layout.select_item, parent, false))
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }


    /**
     * Two fixed rows (title and progress) plus one for the description when either message is
     * present. With 3 users that is 5 rows, or 6 with a description.
     */
    override fun getItemCount(): Int {
        return if (selectListResponse.box_message.isNullOrEmpty() && selectListResponse.know_more_message.isNullOrEmpty()) {
            selectListResponse.users.size + 2
        } else {
            selectListResponse.users.size + 3
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With a description and 3 users: 0 is the title, 1 the description, 2 to 4 users and 5
        // progress. Without one: 0 is the title, 1 to 3 users and 4 progress.
        return if (!selectListResponse.box_message.isNullOrEmpty() || !selectListResponse.know_more_message.isNullOrEmpty()) {
            when (position) {
                0 -> TITLE
                1 -> DESCRIPTION
                selectListResponse.users.size + 2 -> PROGRESS
                else -> USER
            }
        } else {
            when (position) {
                0 -> TITLE
                selectListResponse.users.size + 1 -> PROGRESS
                else -> USER
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val shouldAddDescriptionOffset =
            !selectListResponse.box_message.isNullOrEmpty() || !selectListResponse.know_more_message.isNullOrEmpty()
        when (holder.itemViewType) {
            TITLE -> (holder as MatchesTitleViewHolder).bind(context)
            DESCRIPTION -> (holder as DescriptionViewHolder).let {
                with(it.binding) {
                    // Hides both texts when neither message is set. Otherwise it shows both, even
                    // if one of them is empty or null, and wires the know-more text to a
                    // SelectSubscriptionClickListener.
                    if (selectListResponse.box_message.isNullOrEmpty() && selectListResponse.know_more_message.isNullOrEmpty()) {
                        details.visibility = View.GONE
                        knowMore.visibility = View.GONE


                    } else {
                        details.text = selectListResponse.box_message
                        knowMore.text = selectListResponse.know_more_message
                        details.visibility = View.VISIBLE
                        knowMore.visibility = View.VISIBLE
                        knowMore.setOnClickListener(
                            SelectSubscriptionClickListener(
                                this@SelectAdapter
                            )
                        )
                    }

                }
            }

            PROGRESS -> (holder as ProgressViewHolder).apply {
                // The progress layout is bound from the row view on every bind rather than kept in
                // the holder.
                val progressBar = ProgressFrameBinding.bind(itemView)
                progressBar.progressBar.visibility =
                    if (showProgress) View.VISIBLE else View.GONE
            }

            USER -> (holder as UserViewHolder).let { holder ->
                // Skip the title row, and the description row when it is shown
                val adjustedPosition =
                    if (shouldAddDescriptionOffset) position - 2 else position - 1
                // With a description, adapter position 2 gives users[0]; without one, position 1
                // does.
                val profile: Profile = selectListResponse.users[adjustedPosition]
                // Each user must have at least one photo and a non-null location, or these lines
                // throw while binding.
                val photoUrl = profile.photos[0].photo
                val name = profile.general_information.first_name
                val location = profile.general_information.location!!.summary


                // Image height is 48 percent of sharedCounter, truncated to an Int. The layout
                // params object is updated and reassigned so the view picks up the new height.
                val desiredHeight = (sharedCounter * 0.48).toInt()
                holder.binding.profileImage.layoutParams =
                    holder.binding.profileImage.layoutParams.apply {
                        height = desiredHeight
                    }



                // fit() sizes the photo to the view, so it depends on the height set above.
                // Corners are rounded by dpToPx(25, context), and the placeholder shows until
                // loading finishes.
                Picasso.get().load(photoUrl).fit().centerCrop().noFade()
                    .transform(
                        RoundedCornersTransformation(
                            dpToPx(25, context),
                            0
                        )
                    ).placeholder(R.drawable.background_image_radius_25)
                    .into(holder.binding.profileImage)


                // The listener gets the raw adapter position, not the index into users.
                holder.binding.profileImage.setOnClickListener(
                    ProfileSubscriptionClickListener(
                        this@SelectAdapter,
                        profile,
                        position
                    )
                )

                holder.binding.username.text = name
                holder.binding.location.text = location
            }
        }
    }

    /**
     * Every attach and detach reports the row's view type. The title row attaching or detaching
     * also signals onFirstAttached or onFirstDetached, such as when the title scrolls into or out
     * of view.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        selectInterface.onPositionChanged(holder.itemViewType)
        if (holder.itemViewType == TITLE) {
            selectInterface.onFirstAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        selectInterface.onPositionChanged(holder.itemViewType)
        if (holder.itemViewType == TITLE) {
            selectInterface.onFirstDetached()
        }
    }


}
