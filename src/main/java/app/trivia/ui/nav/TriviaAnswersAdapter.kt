/*
 * Lists one trivia question's options and, once both players have picked, colours each row and
 * shows whose avatar chose it. Both picks use 0 for none, so the reveal in onBindViewHolder
 * happens only when both ids are non-zero. Clicks go to TriviaOptionClickListener with the
 * adapter, row binding and answer. updateAnswers moves to a new question by clearing both picks
 * before redrawing.
 */
package app.trivia.ui.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.billing.loadImage
import app.network.connectivity.TriviaAnswerListener
import app.ui.binding.ImageOptionsBinding
import com.brirafen.app.data.response.trivia.Answer
import com.google.android.material.imageview.ShapeableImageView
import com.neetho.app.R

class TriviaAnswersAdapter(
    val context: Context,
    val answersList: MutableList<Answer>,
    @JvmField val listener: TriviaAnswerListener,
    val ownAvatar: String,
    val partneravatar: String,
    @JvmField val ownRefId: String,
    @JvmField val userRefId: String,
) : RecyclerView.Adapter<TriviaAnswersAdapter.AnswerViewHolder>() {

    /**
     * The answer id this user picked, or 0 for no pick yet.
     */
    var selectedOwnAnswerId = 0
    /**
     * The partner's picked answer id, with the same 0-means-none rule.
     */
    var selectedPartnerAnswerId = 0
    @JvmField var canAnswer = true

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answersList[position]
        val binding = holder.binding
        binding.imageViewOwnImage.loadImage(ownAvatar)
        binding.imageViewPartner.loadImage(partneravatar)
        // The neutral background and hidden avatars are set on every bind because a recycled row
        // may still show a previous reveal.
        binding.layoutOptions.setBackgroundResource(R.drawable.background_trivia_10)
        binding.textViewOption.text = answer.answer
        binding.imageViewOwnImage.visibility = View.GONE
        binding.imageViewPartner.visibility = View.GONE
        // A fresh listener on each bind ties the click to this row's current answer.
        binding.layoutOptions.setOnClickListener(TriviaOptionClickListener(this, binding, answer))
        if (selectedOwnAnswerId != 0 && selectedPartnerAnswerId != 0) {
            // Both players have answered: reveal the result and who picked this option
            if (answer.is_correct) {
                binding.layoutOptions.setBackgroundResource(R.drawable.background_trivia_green)
            } else if (answer.answer_id == selectedOwnAnswerId || answer.answer_id == selectedPartnerAnswerId) {
                binding.layoutOptions.setBackgroundResource(R.drawable.background_trivia_red)
            } else {
                binding.layoutOptions.setBackgroundResource(R.drawable.background_trivia_10)
            }
            // In that example, row 3 shows the partner's avatar and row 5 shows this user's.
            if (answer.answer_id == selectedOwnAnswerId && answer.answer_id == selectedPartnerAnswerId) {
                binding.imageViewOwnImage.visibility = View.VISIBLE
                binding.imageViewPartner.visibility = View.VISIBLE
            } else if (answer.answer_id == selectedOwnAnswerId) {
                binding.imageViewOwnImage.visibility = View.VISIBLE
            } else if (answer.answer_id == selectedPartnerAnswerId) {
                binding.imageViewPartner.visibility = View.VISIBLE
            } else {
                binding.imageViewOwnImage.visibility = View.GONE
                binding.imageViewPartner.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.row_trivia_item, parent, false))
    }

    override fun getItemCount(): Int {
        return answersList.size
    }

    /**
     * Refills answersList in place, clears both picks and sets canAnswer back to true;
     * notifyDataSetChanged then redraws every row unrevealed.
     */
    fun updateAnswers(newList: List<Answer>) {
        answersList.clear()
        answersList.addAll(newList)
        selectedOwnAnswerId = 0
        selectedPartnerAnswerId = 0
        canAnswer = true
        notifyDataSetChanged()
    }

    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ImageOptionsBinding

        init {
            // Binds the row by hand and fails on the first missing view
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

            val imageViewOwnImage = itemView.findViewById<ShapeableImageView>(R.id.imageViewOwnImage)
                ?: throw missingView(R.id.imageViewOwnImage)
            val imageViewPartner = itemView.findViewById<ShapeableImageView>(R.id.imageViewPartner)
                ?: throw missingView(R.id.imageViewPartner)
            val layoutOptions = itemView.findViewById<ConstraintLayout>(R.id.layoutoptions)
                ?: throw missingView(R.id.layoutoptions)
            val textViewOption = itemView.findViewById<TextView>(R.id.textViewOption)
                ?: throw missingView(R.id.textViewOption)
            // The row root is cast to ConstraintLayout, so row_trivia_item must have one as its
            // root.
            binding = ImageOptionsBinding(
                itemView as ConstraintLayout,
                imageViewOwnImage,
                imageViewPartner,
                layoutOptions,
                textViewOption,
            )
        }
    }
}
