/*
 * Shows a row of image buttons from a list of drawable resource IDs, one button per ID. Each click
 * goes to an IndexClickListener given this adapter and the button's position.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionButtonBinding
import com.neetho.app.R

class SubscriptionButtonAdapter(
    private val context: Context,
    private val buttonList: List<Int>,
    @JvmField val onButtonClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: SubscriptionButtonBinding = SubscriptionButtonBinding.bind(view)
    }

    override fun getItemCount(): Int = buttonList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_subscription_button, parent, false)
        return ButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val button = holder as ButtonViewHolder
        // The list entry is used directly as the image resource, so every entry must be a valid
        // drawable ID.
        val buttonResID = buttonList[position]

        button.binding.subscriptionButton.setImageResource(buttonResID)
        button.binding.subscriptionButton.setOnClickListener(
            IndexClickListener(
                this,
                position
            )
        )
    }

}
