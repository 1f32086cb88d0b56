/*
 * Saves the written answer to an icebreaker question. The answer is merged into the profile's
 * icebreaker list at the question's index, and the keyboard is hidden. The list is then sent
 * either through a full profile save or, when no profile is loaded, a prompt-only update. Each
 * result is observed on the view lifecycle by a callback of EditIceBreakerFragment.
 */
package app.ui.home.menu.actions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.asLiveData
import app.billing.preventDoubleTap
import app.ui.binding.AnswerEditBinding
import com.brirafen.app.data.model.IceBreaker
import com.brirafen.app.ui.home.menu.EditIceBreakerFragment

internal class IceBreakerSaveClickListener(
    private val binding: AnswerEditBinding,
    private val iceBreakerFragment: EditIceBreakerFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleTap()

        // A blank or whitespace-only answer saves nothing.
        if (binding.answerEditText.text.isNullOrBlank()) return

        val icebreakers = iceBreakerFragment.profileViewModel.profileResponse?.user?.icebreakers
            ?: ArrayList()
        val iceBreakerQuestion = iceBreakerFragment.iceBreakerQuestion

        // Existing slots are overwritten in place; otherwise the entry is appended, so with two
        // saved entries and index 4 it lands at position 2, not 4.
        if (icebreakers.size > iceBreakerQuestion.index) {
            icebreakers[iceBreakerQuestion.index].question_id = iceBreakerQuestion.questionId
            icebreakers[iceBreakerQuestion.index].question = iceBreakerQuestion.questionText
            icebreakers[iceBreakerQuestion.index].answer =
                binding.answerEditText.text.trim().toString()
        } else {
            icebreakers.add(
                IceBreaker(
                    question_id = iceBreakerQuestion.questionId,
                    question = iceBreakerQuestion.questionText,
                    answer = binding.answerEditText.text.trim().toString()
                )
            )
        }

        // requireContext throws when the fragment is detached; the failure is only printed, so the
        // save still goes ahead.
        try {
            val imr =
                iceBreakerFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imr.hideSoftInputFromWindow(binding.saveText.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace();
        }

        if (iceBreakerFragment.profileViewModel.profileResponse != null) {
            iceBreakerFragment.profileViewModel.profileResponse!!.user.icebreakers = icebreakers
            iceBreakerFragment.editProfileViewModel.saveProfile(iceBreakerFragment.profileViewModel.profileResponse!!.user)
                .observe(iceBreakerFragment.viewLifecycleOwner,
                    EditIceBreakerFragment.IceBreakerSaveCallback(iceBreakerFragment))
        } else {
            // Without a profile the list started empty, so the request carries only this one
            // answer under "icebreakers".
            val prompt = HashMap<String, List<IceBreaker>?>()
            prompt["icebreakers"] = icebreakers

            iceBreakerFragment.editProfileViewModel.repository
                .updateWrittenPrompt(prompt)
                .asLiveData()
                .observe(iceBreakerFragment.viewLifecycleOwner,
                    EditIceBreakerFragment.IceBreakerUpdateCallback(iceBreakerFragment, icebreakers))
        }
    }
}
