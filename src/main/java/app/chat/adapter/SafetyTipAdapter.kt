/*
 * Binds a list of safety tips into cards, each showing a title, a message and a picture chosen by
 * the tip's type. The context and the list arrive through the constructor, and the list reference
 * is never replaced. Each bind loads the picture with Glide and sets both texts.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SafetyBinding
import com.brirafen.app.data.response.home.SafetyTip
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.neetho.app.R

class SafetyTipAdapter(
    private val context: Context,
    private val safetyTipList: List<SafetyTip>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SafetyTipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: SafetyBinding = SafetyBinding.bind(itemView)
    }

    override fun getItemCount(): Int = safetyTipList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_safety_tips, parent, false)
        return SafetyTipViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SafetyTipViewHolder).binding
        // Destructuring takes the first three components of SafetyTip in order, so reordering its
        // properties would swap these values.
        val (title, type, message) = safetyTipList[position]
        // Types other than "personal" and "financial", including unknown ones, get the catfishing
        // picture.
        val resId = when (type) {
            "personal" -> R.drawable.personal
            "financial" -> R.drawable.financial
            else -> R.drawable.catfishing
        }
        Glide.with(context)
            .asBitmap()
            .load(resId)
            .transform(RoundedCorners(15))
            .into(binding.safetyImage)

        binding.safetyTitle.text = title
        binding.safetyMessage.text = message
    }
}
