/*
 * Builds a likes-and-invites screen as one RecyclerView list: an invites header, a likes header,
 * then one card per profile in likesYouList and a loading row, or a single empty card when there
 * are no likes. While showShimmer is set, the list holds three placeholder rows instead.
 * getItemViewType picks each row's type from its position, the list size and showShimmer.
 * onBindViewHolder then finds the row's views by ID, sizes them from sharedIndex and loads images
 * with Picasso. Taps leave through the inviteClicked, upgradeAccount and likeClicked callbacks,
 * while isPremium, noteCount and the two lists shape what the headers show.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressFrameBinding
import app.util.helpers.AppHelpers
import app.billing.sharedIndex
import com.brirafen.app.data.model.Image
import com.brirafen.app.data.model.Profile
import com.neetho.app.R
import java.util.Objects

/**
 * All three callbacks default to doing nothing, so a caller may pass only the ones it needs; both
 * lists default to new empty lists.
 */
class PagerAdapter(
    val context: Context,
    var likesYouList: MutableList<Profile> = arrayListOf(),
    var invitesList: MutableList<Profile> = arrayListOf(),
    var isPremium: Boolean,
    val inviteClicked: () -> Unit = {},
    val upgradeAccount: () -> Unit = {},
    val likeClicked: (Int) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // These values are also the literals that onBindViewHolder switches on, so renumbering a
    // constant means changing the matching branch there too.
    private companion object {
        private const val LIKE_HEADER = 0
        private const val LIKE_ITEM = 1
        private const val BOTTOM_PROGRESS = 2
        private const val EMPTY_INVITES = 3
        private const val INVITE_HEADER = 4
        private const val SHIMMER_HEADER = 5
        private const val LIST_SHIMMER = 6
    }

    // Switches the whole list between placeholder and real rows. getItemCount and getItemViewType
    // read it on every call, so after toggling it the adapter has to be told the whole data set
    // changed.
    var showShimmer: Boolean = false
    // Only feeds the review text in the invites header; nothing here derives it from invitesList.
    var noteCount = 0
    // Read when the bottom progress row is bound, so a change shows once that row is bound again.
    var showBottomProgress: Boolean = true

    override fun getItemCount(): Int {
        // LIKE_HEADER is 0, so this is a fixed 3 rows while shimmering.
        return if (showShimmer) {
            LIKE_HEADER + 3
        } else {
            // Two headers, one trailing row and the profiles: 2 likes give 5 rows, and an empty
            // list gives 3, the third being the empty card.
            LIKE_HEADER + 3 + likesYouList.size
        }
    }

    // Position 0 is the invites header, 1 the likes header, then the liked profiles and a trailing progress row.
    override fun getItemViewType(position: Int): Int {
        when {
            // While shimmering the rows are shimmer header, likes header, then one list shimmer
            // row.
            showShimmer -> {
                when {
                    position == 0 -> {
                        return SHIMMER_HEADER
                    }
                    position != 1 -> {
                        return LIST_SHIMMER
                    }
                }
            }
            else -> {
                when {
                    position == 0 -> {
                        return INVITE_HEADER
                    }
                    position != 1 -> {
                        return when {
                            // With no likes the only row past the headers, position 2, becomes the
                            // empty card, so no progress row appears.
                            likesYouList.isEmpty() -> {
                                EMPTY_INVITES
                            }
                            // The last position is size + 2: with 2 likes, position 4 is the
                            // progress row and positions 2 and 3 are like cards.
                            position == LIKE_HEADER + likesYouList.size + 2 -> {
                                BOTTOM_PROGRESS
                            }
                            else -> {
                                LIKE_ITEM
                            }
                        }
                    }
                }
            }
        }
        // Reached only for position 1, which matches no inner branch in either mode and so becomes
        // the likes header.
        return LIKE_HEADER
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Each type inflates its own layout without attaching it, leaving RecyclerView to add the
        // view to parent.
        return when (viewType) {
            LIKE_HEADER -> {
                LikesHeaderViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.header_view_likes_you,
                        parent,
                        false,
                    )
                )
            }
            LIKE_ITEM -> {
                LikeItemViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.like_item,
                        parent,
                        false,
                    )
                )
            }
            INVITE_HEADER -> {
                InvitesHeaderViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.invites_header_view,
                        parent,
                        false,
                    )
                )
            }
            SHIMMER_HEADER -> {
                ShimmerInviteHeaderViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.invite_header_shimmer,
                        parent,
                        false,
                    )
                )
            }
            LIST_SHIMMER -> ListShimmerViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.list_shimmer,
                    parent,
                    false,
                )
            )
            EMPTY_INVITES -> {
                EmptyLikeViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.invite_empty_like,
                        parent,
                        false,
                    )
                )
            }
            else -> {
                // BOTTOM_PROGRESS and any type not listed above both get the progress layout.
                BottomProgressViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.bottom_progress_view,
                        parent,
                        false,
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The literals mirror the companion constants: 1 like card, 3 empty card, 4 invites
        // header, 0 likes header, 2 progress, 6 list shimmer, 5 shimmer header.
        when (viewHolder.itemViewType) {
            1 -> {
                val likeItemViewHolder = viewHolder as LikeItemViewHolder
                with(likeItemViewHolder) {
                    with(position) {
                        // Each lookup sets missingId first, so a missing view makes the exception
                        // name the first absent ID; feed_bottom is only checked for presence and
                        // never used.
                        var missingId = R.id.feed_bottom
                        if (itemView.findViewById<View>(R.id.feed_bottom) != null) {
                            missingId = R.id.user_name
                            val userName = itemView.findViewById<TextView>(R.id.user_name)
                            if (userName != null) {
                                missingId = R.id.user_profile_image
                                val userProfileImage =
                                    itemView.findViewById<ImageView>(R.id.user_profile_image)
                                if (userProfileImage != null) {
                                    val rootView = itemView as RelativeLayout
                                    // Subtracting the two header rows turns the adapter position
                                    // into a list index, so position 2 shows likesYouList[0].
                                    val likedProfile: Profile = likesYouList[position - (LIKE_HEADER + 2)]
                                    val layoutParams = rootView.layoutParams
                                    // The card is 1.6 times (half of sharedIndex less 20 dp) tall,
                                    // truncated to an Int; sharedIndex / 2 is integer division. If
                                    // sharedIndex were 1080 and 20 dp were 60 px, this gives (540
                                    // - 60) * 1.6 = 768.
                                    layoutParams.height = (
                                        (
                                            (sharedIndex / 2) - AppHelpers.dpToPx(
                                                20,
                                                context
                                            )
                                            ) * 1.6
                                        ).toInt()
                                    rootView.layoutParams = layoutParams
                                    rootView.setOnClickListener {
                                        // Passes the index in likesYouList, not the adapter position.
                                        likeClicked(position - (LIKE_HEADER + 2))

                                    }
                                    // The name from general_information wins, falling back to the
                                    // top-level first_name when it is null.
                                    userName.text =
                                        likedProfile.general_information.first_name ?: likedProfile.first_name
                                    val transformationList = mutableListOf<com.squareup.picasso.Transformation>()
                                    // Blur is queued only when an avatar exists, and it goes in
                                    // before the rounded corners, so the corners are cut from the
                                    // blurred image.
                                    likedProfile.avatar?.let {
                                        transformationList.add(jp.wasabeef.picasso.transformations.BlurTransformation(context, 25))
                                    }
                                    transformationList.add(jp.wasabeef.picasso.transformations.RoundedCornersTransformation(AppHelpers.dpToPx(16, context), 0))
                                    // With an avatar the blurred avatar is shown; without one the
                                    // first photo loads unblurred, so photos must then hold at
                                    // least one element.
                                    val requestCreator = com.squareup.picasso.Picasso.get().load(
                                        likedProfile.avatar ?: (likedProfile.photos[0] as Image).photo
                                    )
                                    // centerCrop together with fit scales the image to the view's
                                    // measured size and crops the overflow.
                                    requestCreator.centerCrop()
                                    requestCreator.fit()
                                    transformationList.forEach { transformation ->
                                        requestCreator.transform(
                                            transformation
                                        )
                                    }
                                    requestCreator.into(userProfileImage)
                                    // Returning skips the exception below, which is reached only
                                    // when a lookup failed.
                                    return
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                        )
                    }
                }
            }
            3 -> {
                val emptyLikeViewHolder = viewHolder as EmptyLikeViewHolder
                with(emptyLikeViewHolder) {
                    with(position) {
                        var missingId = R.id.empty_message
                        // Both views are only checked for presence; missingId names whichever is
                        // absent first.
                        if (itemView.findViewById<TextView>(R.id.empty_message) != null) {
                            missingId = R.id.parent
                            if (itemView.findViewById<ConstraintLayout>(R.id.parent) != null) {
                                val rootView = itemView as FrameLayout
                                val layoutParams = rootView.layoutParams
                                // Uses the same height formula as a like card, so the empty card
                                // takes up one card's height.
                                layoutParams.height = (
                                    (
                                        (sharedIndex / 2) - AppHelpers.dpToPx(
                                            20,
                                            context
                                        )
                                        ) * 1.6
                                    ).toInt()
                                rootView.layoutParams = layoutParams
                                return
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                        )
                    }
                }
            }
            4 -> {
                val invitesHeaderViewHolder = viewHolder as InvitesHeaderViewHolder
                with(invitesHeaderViewHolder) {
                    with(position) {
                        var missingId = R.id.bottom_parent
                        val bottomParent = itemView.findViewById<FrameLayout>(R.id.bottom_parent)
                        // Seven views are checked in turn, and missingId tracks the first one not
                        // yet found for the exception message.
                        if (bottomParent != null) {
                            missingId = R.id.empty_invites
                            val emptyInvites = itemView.findViewById<ConstraintLayout>(R.id.empty_invites)
                            if (emptyInvites != null) {
                                missingId = R.id.empty_message
                                val emptyMessage = itemView.findViewById<TextView>(R.id.empty_message)
                                if (emptyMessage != null) {
                                    missingId = R.id.image
                                    val image = itemView.findViewById<ImageView>(R.id.image)
                                    if (image != null) {
                                        missingId = R.id.info
                                        val info = itemView.findViewById<TextView>(R.id.info)
                                        if (info != null) {
                                            missingId = R.id.invites_parent
                                            val invitesParent =
                                                itemView.findViewById<RelativeLayout>(R.id.invites_parent)
                                            if (invitesParent != null) {
                                                missingId = R.id.review_layout
                                                val reviewLayout =
                                                    itemView.findViewById<RelativeLayout>(R.id.review_layout)
                                                if (reviewLayout != null) {
                                                    itemView as LinearLayout
                                                    val bottomParams = bottomParent.layoutParams
                                                    // The bottom area is sharedIndex less 100 dp tall
                                                    // and is resized on every bind.
                                                    bottomParams.height =
                                                        sharedIndex - AppHelpers.dpToPx(100, context)
                                                    bottomParent.layoutParams = bottomParams
                                                    // With no invites, the tap handler is removed and
                                                    // only the empty state shows; otherwise taps go to
                                                    // inviteClicked and the invite images show.
                                                    if (invitesList.isEmpty()) {
                                                        bottomParent.setOnClickListener(null)
                                                        emptyInvites.visibility = View.VISIBLE
                                                        emptyMessage.visibility = View.VISIBLE
                                                        invitesParent.visibility = View.GONE
                                                    } else {
                                                        bottomParent.setOnClickListener {
                                                            inviteClicked()
                                                        }
                                                        emptyInvites.visibility = View.GONE
                                                        emptyMessage.visibility = View.GONE
                                                        invitesParent.visibility = View.VISIBLE
                                                        // invitesList is non-empty in this branch, so
                                                        // first() cannot throw.
                                                        val mainInvite = invitesList.first()
                                                        // Clearing first stops a recycled header from
                                                        // collecting the small avatars of earlier binds.
                                                        reviewLayout.removeAllViews()
                                                        // Up to three further invites are stacked as small overlapping avatars.
                                                        for (index in 1 until invitesList.size.coerceAtMost(4)) {
                                                            if (index < invitesList.size) {
                                                                // Indices run from 1 to min(size, 4) - 1, leaving
                                                                // index 0 for the large image: 3 invites give
                                                                // indices 1 and 2, and ten give 1 to 3.
                                                                val imageView = android.widget.ImageView(context)
                                                                imageView.background = androidx.core.content.res.ResourcesCompat.getDrawable(
                                                                    context.resources,
                                                                    R.drawable.background_white_radius_100,
                                                                    null
                                                                )
                                                                // The 1 dp padding leaves a thin ring of the white
                                                                // rounded background showing around the photo.
                                                                imageView.setPadding(
                                                                    AppHelpers.dpToPx(1, context),
                                                                    AppHelpers.dpToPx(1, context),
                                                                    AppHelpers.dpToPx(1, context),
                                                                    AppHelpers.dpToPx(1, context)
                                                                )
                                                                val layoutParams = LinearLayout.LayoutParams(
                                                                    AppHelpers.dpToPx(
                                                                        36,
                                                                        context
                                                                    ),
                                                                    AppHelpers.dpToPx(36, context),
                                                                )
                                                                // The left margin grows by 22 dp per avatar (0, 22,
                                                                // then 44 dp), so the 36 dp wide avatars each
                                                                // overlap the previous one by 14 dp.
                                                                layoutParams.setMargins(
                                                                    AppHelpers.dpToPx((index - 1) * 22, context),
                                                                    0,
                                                                    0,
                                                                    0,
                                                                )
                                                                // Only the last avatar also gets a 16 dp right
                                                                // margin: with 3 invites that is index 2, with 4 or
                                                                // more it is index 3.
                                                                if (index + 1 == invitesList.size.coerceAtMost(4)) {
                                                                    layoutParams.setMargins(
                                                                        AppHelpers.dpToPx(((index - 1) * 22), context),
                                                                        0,
                                                                        AppHelpers.dpToPx(16, context),
                                                                        0,
                                                                    )
                                                                }
                                                                imageView.layoutParams = layoutParams
                                                                // Each small avatar uses that invite's first photo,
                                                                // so every shown invite must have at least one
                                                                // photo.
                                                                val requestCreator = com.squareup.picasso.Picasso.get().load(
                                                                    (invitesList[index].photos[0] as Image).photo
                                                                )
                                                                // The placeholder drawable shows until the photo has
                                                                // loaded.
                                                                requestCreator.placeholder(R.drawable.background_image_radius_15)
                                                                // A 36 dp corner radius on a 36 dp image rounds it
                                                                // into a full circle.
                                                                requestCreator.transform(
                                                                    jp.wasabeef.picasso.transformations.RoundedCornersTransformation(AppHelpers.dpToPx(36, context), 0)
                                                                )
                                                                requestCreator.centerCrop()
                                                                requestCreator.fit()
                                                                requestCreator.into(imageView)
                                                                reviewLayout.addView(imageView)
                                                            }
                                                        }
                                                        // The main invite's first photo fills the large
                                                        // image, centre-cropped and rounded with 16 dp
                                                        // corners.
                                                        val mainRequest = com.squareup.picasso.Picasso.get().load(
                                                            mainInvite.photos[0]?.photo
                                                        )
                                                        mainRequest.centerCrop()
                                                        mainRequest.fit()
                                                        mainRequest.transform(
                                                            jp.wasabeef.picasso.transformations.RoundedCornersTransformation(AppHelpers.dpToPx(16, context), 0)
                                                        )
                                                        mainRequest.into(image)
                                                        // The count is capped as "25+" above 25 and made
                                                        // plural above 1: 1 gives "Tap to review 1 note", 30
                                                        // gives "Tap to review 25+ notes".
                                                        info.text = StringBuilder(
                                                            "Tap to review ${
                                                                if (noteCount > 25) "25+" else noteCount
                                                            } ${if (noteCount > 1) "notes" else "note"}"
                                                        )
                                                    }
                                                    // Returning skips the exception below, which is
                                                    // reached only when a lookup failed.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                        )
                    }
                }
            }
            0 -> {
                val likesHeaderViewHolder = viewHolder as LikesHeaderViewHolder
                with(likesHeaderViewHolder) {
                    with(position) {
                        var missingId = R.id.header_text
                        if (itemView.findViewById<TextView>(R.id.header_text) != null) {
                            missingId = R.id.message
                            val message = itemView.findViewById<TextView>(R.id.message)
                            if (message != null) {
                                missingId = R.id.upgrade_now
                                val upgradeNow = itemView.findViewById<TextView>(R.id.upgrade_now)
                                if (upgradeNow != null) {
                                    itemView as ConstraintLayout
                                    // The message shows only when there are likes and the user is
                                    // not premium; with no likes it is hidden either way.
                                    if (likesYouList.isNotEmpty()) {
                                        if (isPremium)
                                            message.visibility =
                                                View.GONE
                                        else
                                            message.visibility =
                                                View.VISIBLE
                                    } else {
                                        message.visibility =
                                            View.GONE
                                    }
                                    // The upgrade button shows only for non-premium users.
                                    if (isPremium)
                                        upgradeNow.visibility =
                                            View.GONE
                                    else
                                        upgradeNow.visibility =
                                            View.VISIBLE
                                    // The listener is set on every bind, even when the button is
                                    // hidden.
                                    upgradeNow.setOnClickListener {
                                        upgradeAccount()
                                    }
                                    return
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                        )
                    }
                }
            }
            2 -> {
                val bottomProgressViewHolder = viewHolder as BottomProgressViewHolder
                with(bottomProgressViewHolder) {
                    with(position) {
                        val binding = ProgressFrameBinding.bind(viewHolder.itemView)
                        // Both branches set visibility because the holder may be recycled with the
                        // other state.
                        if (showBottomProgress)
                            binding.progressBar.visibility = View.VISIBLE
                        else
                            binding.progressBar.visibility = View.GONE
                    }
                }
            }
            6 -> {
                val listShimmerViewHolder = viewHolder as ListShimmerViewHolder
                with(listShimmerViewHolder) {
                    with(position) {
                        Objects.requireNonNull(listShimmerViewHolder.itemView, "rootView")
                        val rootView = listShimmerViewHolder.itemView as LinearLayout
                        val layoutParams = rootView.layoutParams
                        // Uses the same 1.6 ratio as a like card, but subtracts a plain 40 px
                        // instead of a dp conversion.
                        layoutParams.height =
                            (((sharedIndex / 2) - 40) * 1.6).toInt()
                        rootView.layoutParams = layoutParams
                    }
                }
            }
            5 -> {
                val shimmerViewHolder = viewHolder as ShimmerInviteHeaderViewHolder
                with(shimmerViewHolder) {
                    with(position) {
                        Objects.requireNonNull(shimmerViewHolder.itemView, "rootView")
                        val rootView = shimmerViewHolder.itemView as LinearLayout
                        val layoutParams = rootView.layoutParams
                        // The shimmer header is sharedIndex less 30 dp tall, recomputed on every
                        // bind.
                        layoutParams.height =
                            sharedIndex - AppHelpers.dpToPx(30, context)
                        rootView.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    // These holders keep no view references, so each bind finds its views again through itemView.
    inner class LikesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class InvitesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ShimmerInviteHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class LikeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EmptyLikeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class BottomProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Declared without inner, since nothing in it reaches the adapter instance.
    class ListShimmerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
