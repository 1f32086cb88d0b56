/*
 * Shows a fixed set of three icebreaker slots. Each position that has an entry in iceBreakerList
 * displays its question and answer, and each position past the list's end displays a numbered "Add
 * Answer" placeholder. Row taps and the cancel icon pass the slot index back through the three
 * constructor callbacks, so the owner changes the data and then rebinds. Each row's child views
 * are looked up once, when its holder is created.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IcebreakerAnswerBinding
import com.brirafen.app.data.model.IceBreaker
import com.neetho.app.R

/**
 * iceBreakerList is read only at bind time, so after replacing it the owner has to notify the
 * adapter before the shown rows change. Each callback receives a zero-based slot index.
 */
class IceBreakerAdapter(
    var iceBreakerList: List<IceBreaker>,
    private val addIceBreaker: (Int) -> Unit,
    private val editIceBreaker: (Int) -> Unit,
    private val removeIceBreaker: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Define a ViewHolder for your items
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved once per holder at construction, so a layout missing any of these views fails
         * when the holder is created, not when it is bound.
         */
        val binding: IcebreakerAnswerBinding = bindViews(itemView)

        // Looks up each required child view in turn; the first missing one is reported by its resource name
        private fun bindViews(itemView: View): IcebreakerAnswerBinding {
            var missingId = R.id.answer_text
            val answerText = itemView.findViewById<TextView>(R.id.answer_text)
            if (answerText != null) {
                missingId = R.id.cancel_icon
                val cancelIcon = itemView.findViewById<ImageView>(R.id.cancel_icon)
                if (cancelIcon != null) {
                    missingId = R.id.ice_breaker
                    val iceBreaker = itemView.findViewById<ConstraintLayout>(R.id.ice_breaker)
                    if (iceBreaker != null) {
                        missingId = R.id.ice_breaker_image_image
                        val iceBreakerImageImage = itemView.findViewById<FrameLayout>(R.id.ice_breaker_image_image)
                        if (iceBreakerImageImage != null) {
                            missingId = R.id.ice_breaker_warning
                            val iceBreakerWarning = itemView.findViewById<TextView>(R.id.ice_breaker_warning)
                            if (iceBreakerWarning != null) {
                                missingId = R.id.question_text
                                val questionText = itemView.findViewById<TextView>(R.id.question_text)
                                if (questionText != null) {
                                    // The row's root view must itself be a ConstraintLayout, or
                                    // this cast throws.
                                    return IcebreakerAnswerBinding(
                                        itemView as ConstraintLayout,
                                        answerText,
                                        cancelIcon,
                                        iceBreaker,
                                        iceBreakerImageImage,
                                        iceBreakerWarning,
                                        questionText
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/entry name, which makes the message
            // easier to read than the raw integer ID.
            val resourceName = itemView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the XML layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ice_breaker, parent, false)
        return ViewHolder(view)
    }

    // Return the number of items in the list
    override fun getItemCount(): Int {
        // There are three rows whatever the list size: a list of one gives one filled row and two
        // placeholders, and entries past index 2 are never shown.
        return 3
    }

    // Bind data to ViewHolder
     override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this inner ViewHolder.
        val binding = (holder as ViewHolder).binding

         // Holders are recycled between both kinds of row, so each branch resets the visibilities
         // and click listeners that the other branch changes.
         if (iceBreakerList.size > position) {
             val iceBreaker = iceBreakerList[position]
             binding.questionText.visibility = View.VISIBLE
             binding.questionText.text = iceBreaker.question
             binding.answerText.text = iceBreaker.answer
             binding.answerText.visibility = View.VISIBLE
             binding.iceBreakerWarning.visibility = View.GONE
             binding.root.setOnClickListener {
                 editIceBreaker(holder.bindingAdapterPosition)
             }
             binding.cancelIcon.visibility = View.VISIBLE
         } else {
             // Slots are numbered from one for display, so position 1 shows "Add Answer 2".
             binding.questionText.text = "Add Answer ${position + 1}"
             binding.answerText.visibility = View.GONE
             binding.iceBreakerWarning.visibility = View.VISIBLE
             binding.root.setOnClickListener {
                 // Placeholders pass the position captured at bind time, so the third slot reports
                 // 2.
                 addIceBreaker(position)
             }
             binding.cancelIcon.visibility = View.GONE
         }

         // Set in both branches, but the icon is hidden for placeholders, so only filled slots can
         // be tapped for removal. A drag moves rows without binding them again, so the filled
         // rows' callbacks read the holder's position when tapped.
         binding.cancelIcon.setOnClickListener {
             removeIceBreaker(holder.bindingAdapterPosition)
         }


    }
}
