/*
 * Shows a grid of exactly four photo slots. Slots covered by the images list load their photo
 * through Glide, and an ImageLoadListener hides the spinner and reveals an action button when
 * loading ends. Remaining slots show an add icon with no buttons. Every slot wires click listeners
 * that capture its position and this adapter. Unless promptsHidden is set, a prompt row shows
 * whether that photo has a prompt.
 */
package app.billing

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddPromptBinding
import com.brirafen.app.data.model.Image
import com.neetho.app.R

class ImageAdapter(
    @JvmField val images: List<Image>,
    var promptsHidden: Boolean,
    @JvmField var onePhotoClick: (Int) -> Unit, @JvmField var onRemoveClick: (Int) -> Unit,
    val errorImages: () -> Unit,
    @JvmField val onPromptClick: (Int) -> Unit
) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    /**
     * When true, slots that have an image skip loading and show an empty image with a running
     * spinner.
     */
    @JvmField
    var showPlaceholders: Boolean = false

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val context: Context = holder.binding.root.context
        // With 2 images, positions 0 and 1 load photos while positions 2 and 3 fall to the
        // add-icon branch.
        if (images.size > position) {
            val uri: Uri? = images[position].photo?.let { Uri.parse(it) }
            if (!showPlaceholders) {
                // The spinner stays visible until ImageLoadListener hides it on success or
                // failure.
                holder.binding.progressBar.visibility = View.VISIBLE
                com.bumptech.glide.Glide.with(context).asDrawable().load(uri)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(dpToPx(20, context)))
                    .placeholder(R.drawable.background_grey_placeholder)
                    .listener(ImageLoadListener(this, holder)).into(holder.binding.image)
            } else {
                holder.binding.image.setImageDrawable(null)
                holder.binding.progressBar.visibility = View.VISIBLE
            }
        } else {
            holder.binding.progressBar.visibility = View.GONE
            val request = com.bumptech.glide.Glide.with(context).asDrawable().load(R.drawable.icon_add_new)
                .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(20))
                .centerInside()
            request.into(holder.binding.image)
            // Holders are recycled and only ImageLoadListener makes these buttons visible, so an
            // empty slot must hide them explicitly.
            holder.binding.replaceimageBtn.visibility = View.GONE
            holder.binding.removeimageBtn.visibility = View.GONE
        }
        // Listeners are attached to empty slots too, so each receives positions up to 3, including
        // ones past the end of images.
        holder.binding.image.setOnClickListener(
            OverflowClickListener(
                position,
                this
            )
        )
        holder.binding.replaceimageBtn.setOnClickListener(ItemTapListener(position, this))
        holder.binding.removeimageBtn.setOnClickListener(ItemClickListener(position, this))
        if (!promptsHidden) {
            if (position < images.size) {
                // A null prompt and an empty prompt both count as no prompt.
                if (images[position].prompt == null || images[position].prompt?.isEmpty() == true) {
                    holder.binding.textviewAddPrompt.text = "Select prompt"
                    holder.binding.imageViewAddPrompt.setImageResource(R.drawable.arrow_right_grey)
                } else {
                    holder.binding.textviewAddPrompt.text = "Prompt added"
                    holder.binding.imageViewAddPrompt.setImageResource(R.drawable.discover_added)
                }
                // Slots with an image use FooterClickListener and empty slots use
                // HeaderClickListener; both take the adapter first and the position second.
                holder.binding.addPromptLayout.setOnClickListener(
                    FooterClickListener(
                        this,
                        position
                    )
                )
            } else {
                holder.binding.addPromptLayout.setOnClickListener(
                    HeaderClickListener(
                        this,
                        position
                    )
                )
            }
        } else
            holder.binding.addPromptLayout.visibility = View.GONE
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The view is inflated without a parent and is not attached.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.image_item_layout, null, false)
        val binding = AddPromptBinding.bind(view)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // This is fixed at four, whatever the size of images, so any images past index 3 are never
        // shown.
        return 4
    }

    class ImageViewHolder(val binding: AddPromptBinding) :
        RecyclerView.ViewHolder(binding.root)
}
