/*
 * Lists subscription perks in a RecyclerView, one row per entry in perksList. onCreateViewHolder
 * inflates the row layout and builds a PlanSelectBinding by hand, throwing if an expected child
 * view is absent. onBindViewHolder then fills that binding from the perk at the row's position.
 * Each row shows the perk text, up to three ticks and two short messages. The constructor flags
 * choose one of three colour and icon schemes, and they can hide ticks on top of what the perk
 * data asks for. The list is only read here, never changed.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlanSelectBinding
import com.brirafen.app.data.response.subscriptions.Perks
import com.neetho.app.R

/**
 * When binding, plus takes precedence over pp, and rows with neither flag get the third scheme.
 * hidePlusTick and hideAllTicks are applied after the per-perk visibility, so they override it.
 */
class PerksAdapter(
    val perksList: List<Perks>,
    val pp: Boolean,
    x: Boolean,
    val plus: Boolean,
    val hidePlusTick: Boolean,
    val hideAllTicks: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the hand-built binding so that onBindViewHolder can reach every child view without
     * further lookups.
     */
    class PerkViewHolder(var binding: PlanSelectBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row views are reused, so each visibility is set in both directions rather than only when a
     * flag is true. Otherwise a recycled row would keep the previous perk's state. The cast relies
     * on onCreateViewHolder producing nothing but PerkViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PerkViewHolder).binding.apply {
            // Inside root.apply, context is the row view's own context, which the colour, image
            // and string lookups below use.
            root.apply {
                title.text = perksList[position].text
                if (perksList[position].is_plus) {
                    plusTick.visibility = View.VISIBLE
                } else {
                    plusTick.visibility = View.GONE
                }
                if (perksList[position].is_premium) {
                    premiumTick.visibility = View.VISIBLE
                } else {
                    premiumTick.visibility = View.GONE
                }
                if (perksList[position].is_select) {
                    selectTick.visibility = View.VISIBLE
                } else {
                    selectTick.visibility = View.GONE
                }
                // A null or empty short text hides the message view; otherwise the text is shown.
                // For example, a short_text_one of "" hides premiumMessage.
                if (perksList[position].short_text_one.isNullOrEmpty()) {
                    premiumMessage.visibility = View.GONE
                } else {
                    premiumMessage.visibility = View.VISIBLE
                    premiumMessage.text = perksList[position].short_text_one
                }
                if (perksList[position].short_text_two.isNullOrEmpty()) {
                    selectMessage.visibility = View.GONE
                } else {
                    selectMessage.visibility = View.VISIBLE
                    selectMessage.text = perksList[position].short_text_two
                }
                // Only one scheme applies. plus is checked before pp, so plus = true together with
                // pp = true gives the plus colours and icons.
                if (plus) {
                    premiumMessage.setTextColor(ContextCompat.getColor(context, R.color.perks_title_grey_plus))
                    selectMessage.setTextColor(ContextCompat.getColor(context, R.color.perks_title_grey_plus))
                    title.setTextColor(ContextCompat.getColor(context, R.color.black))
                    plusTick.setImageResource(R.drawable.payment_tick)
                    premiumTick.setImageResource(R.drawable.tick_grey_plus)
                    selectTick.setImageResource(R.drawable.tick_grey_plus)
                } else if (pp) {
                    selectMessage.setTextColor(ContextCompat.getColor(context, R.color.perks_title_grey))
                    plusTick.setImageResource(R.drawable.tick_grey)
                    // In the pp scheme, the title, premium message and premium tick are white when
                    // the app name resource equals either of two fixed names, and black otherwise.
                    if(context.getString(R.string.app_name) == "Neetho" || context.getString(R.string.app_name) == "Anbe"){
                        premiumTick.setImageResource(R.drawable.tick_white)
                        title.setTextColor(ContextCompat.getColor(context, R.color.white))
                        premiumMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }else{
                        premiumTick.setImageResource(R.drawable.payment_tick_black)
                        title.setTextColor(ContextCompat.getColor(context, R.color.black))
                        premiumMessage.setTextColor(ContextCompat.getColor(context, R.color.black))
                    }
                    selectTick.setImageResource(R.drawable.tick_grey)
                } else {
                    // With neither plus nor pp set, the title and select message are white, and
                    // only the select tick uses the white icon.
                    premiumMessage.setTextColor(ContextCompat.getColor(context, R.color.perks_title_grey))
                    selectMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
                    title.setTextColor(ContextCompat.getColor(context, R.color.white))
                    plusTick.setImageResource(R.drawable.tick_grey)
                    premiumTick.setImageResource(R.drawable.tick_grey)
                    selectTick.setImageResource(R.drawable.tick_white)
                }
                // This runs after the per-perk flags, so it hides the plus tick even when is_plus
                // is true.
                if(hidePlusTick){
                    plusTick.visibility = View.GONE
                }
                // This hides the premium message and the plus and premium ticks, but leaves
                // selectTick and selectMessage as the perk data set them.
                if(hideAllTicks){
                    premiumMessage.visibility = View.GONE
                    plusTick.visibility = View.GONE
                    premiumTick.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The view is inflated with the parent's layout params but not attached. Each required child is looked up in turn, and the
     * first null ends the chain so the throw below can report it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payment_perk_item, parent, false)
        // Views are looked up one by one; missingId names the one that could not be found
        var missingId = R.id.layout
        val layout = view.findViewById<LinearLayout>(R.id.layout)
        if (layout != null) {
            missingId = R.id.plus_layout
            val plusLayout = view.findViewById<LinearLayout>(R.id.plus_layout)
            if (plusLayout != null) {
                missingId = R.id.plus_tick
                val plusTick = view.findViewById<ImageView>(R.id.plus_tick)
                if (plusTick != null) {
                    missingId = R.id.premium_layout
                    val premiumLayout = view.findViewById<LinearLayout>(R.id.premium_layout)
                    if (premiumLayout != null) {
                        missingId = R.id.premium_message
                        val premiumMessage = view.findViewById<TextView>(R.id.premium_message)
                        if (premiumMessage != null) {
                            missingId = R.id.premium_tick
                            val premiumTick = view.findViewById<ImageView>(R.id.premium_tick)
                            if (premiumTick != null) {
                                missingId = R.id.select_layout
                                val selectLayout = view.findViewById<LinearLayout>(R.id.select_layout)
                                if (selectLayout != null) {
                                    missingId = R.id.select_message
                                    val selectMessage = view.findViewById<TextView>(R.id.select_message)
                                    if (selectMessage != null) {
                                        missingId = R.id.select_tick
                                        val selectTick = view.findViewById<ImageView>(R.id.select_tick)
                                        if (selectTick != null) {
                                            missingId = R.id.title
                                            val title = view.findViewById<TextView>(R.id.title)
                                            if (title != null) {
                                                // The root is cast to RelativeLayout, so the row
                                                // layout's top-level view must be one, or this
                                                // throws ClassCastException.
                                                return PerkViewHolder(
                                                    PlanSelectBinding(
                                                        view as RelativeLayout,
                                                        layout,
                                                        plusLayout,
                                                        plusTick,
                                                        premiumLayout,
                                                        premiumMessage,
                                                        premiumTick,
                                                        selectLayout,
                                                        selectMessage,
                                                        selectTick,
                                                        title
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the message names the child
        // view that could not be found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * One row per perk; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return perksList.size
    }

}
