/*
 * Binds a fixed list of image prompts into list rows. The row at the fragment's selectedPosition
 * is marked selected and gets white text, and each row gets its own click listener.
 */
package app.ui.home.menu.actions

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.billing.BindingAdapter
import kotlin.jvm.internal.Ref
import app.ui.binding.ImagePromptItemBinding
import com.brirafen.app.data.response.home.edit_profile.ImagePrompts
import com.brirafen.app.ui.home.menu.ImagePromptListFragment

class ImagePromptAdapter(
    private val fragment: ImagePromptListFragment,
    private val prompts: List<ImagePrompts>
) : BindingAdapter<ImagePrompts, ViewBinding>() {

    override fun getItems(): List<ImagePrompts> = prompts

    override fun createBinding(): ViewBinding {
        return ImagePromptItemBinding.inflate(fragment.layoutInflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The casts hold only for holders created from this adapter's createBinding.
        val binder = (holder as BindingViewHolder<*>).binding as ImagePromptItemBinding
        val item = prompts[pos]
        val questionText = binder.questionText

        // Both branches set selection and color because recycled rows keep the values from their
        // previous binding.
        if (pos == fragment.selectedPosition) {
            binder.parent.isSelected = true
            questionText.setTextColor(Color.WHITE)
        } else {
            binder.parent.isSelected = false
            questionText.setTextColor(Color.BLACK)
        }

        questionText.text = item.name
        // The listener carries the row's position, the prompt list wrapped in a Ref, and the
        // prompt itself.
        binder.root.setOnClickListener(ImagePromptClickListener(fragment, pos, Ref.ObjectRef<List<ImagePrompts>>().apply { element = prompts }, item))
    }
}
