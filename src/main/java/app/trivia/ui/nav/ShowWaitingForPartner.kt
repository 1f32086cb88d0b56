/*
 * Runs once this side's started flag is written: it restyles the start button teal with white text
 * and labels it with a waiting message naming the partner.
 */
package app.trivia.ui.nav

import com.brirafen.app.ui.home.trivia.TriviaAudioCallFragment
import com.neetho.app.R

class ShowWaitingForPartner(private val fragment: TriviaAudioCallFragment) : (Void?) -> Unit {
    override fun invoke(notUsed: Void?) {
        fragment.binding!!.run {
            buttonStartAnother.setBackgroundResource(R.drawable.background_button_teal_radius_100)
            buttonStartAnother.setTextColor(fragment.requireActivity().resources.getColor(R.color.white))
            buttonStartAnother.text = StringBuilder("Waiting for ")
                .append(fragment.args.partnerName)
                .append("...").toString()
        }
    }
}
