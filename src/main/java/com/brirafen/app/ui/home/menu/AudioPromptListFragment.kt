/*
 * Shows the icebreaker questions the user has not answered yet as a tappable list. When the view
 * is created, it finds the back button, list and title, throwing if any is missing, and wraps them
 * in a RecyclerListBinding. It reads the questions and the saved profile from the activity-scoped
 * HomeViewModel. A tap on a row goes to IcebreakerQuestionClickListener and the back button goes
 * to AudioPromptListNavClickListener, and both are given this fragment. The binding is set in
 * onViewCreated and cleared in onDestroyView.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.billing.BindingAdapter
import app.ui.binding.IceBreakerItemBinding
import app.ui.binding.RecyclerListBinding
import app.ui.home.menu.actions.AudioPromptListFragmentArgs
import app.ui.home.menu.actions.AudioPromptListNavClickListener
import app.ui.home.menu.actions.IcebreakerQuestionClickListener

import com.brirafen.app.data.response.home.edit_profile.IcebreakerQuestion
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R

class AudioPromptListFragment : Fragment(R.layout.audio_prompt_list_fragment){

    companion object {
        const val DEFAULT_POSITION = 0
    }
    /**
     * Scoped to the host activity, so the question list and profile loaded elsewhere are seen
     * here.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Navigation arguments, of which only isFromDiscover is read.
     */
    private val audioPromptViewModel: AudioPromptListFragmentArgs by navArgs()
    /**
     * Reset from the navigation argument on every view creation and exposed as a plain Java field.
     */
    @JvmField var isEditMode: Boolean = false

    /**
     * Nullable so onDestroyView can drop it, and the !! uses below rely on onViewCreated having
     * set it first.
     */
    private var binding: RecyclerListBinding? = null
    lateinit var navController: NavController



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val backButton = view.findViewById<ImageView>(R.id.back_button)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.back_button)))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recycler_view)))
        val title = view.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title)))
        // The root view must be a LinearLayout, or this cast throws ClassCastException.
        binding = RecyclerListBinding(view as LinearLayout, backButton, recyclerView, title)

        navController = findNavController()

        isEditMode = audioPromptViewModel.isFromDiscover
        // A null list becomes empty, which gives no rows. Each saved icebreaker then removes the
        // questions with the same question_id. For example, question ids 1, 2 and 3 with saved ids
        // 2 and 5 leave 1 and 3.
        var questions = homeViewModel.icebreakerQuestions ?: arrayListOf()
        // Leave out the questions the user has already answered
        homeViewModel.selfProfileAlt?.user?.icebreakers?.forEach { savedIcebreakerQuestion->
            questions = questions.filterNot { questionItem ->
                questionItem.question_id == savedIcebreakerQuestion.question_id
            }.toList()
        }

        // Dark status bar icons, to match the white status bar colour set next.
        WindowInsetsControllerCompat(
            requireActivity().window,
            binding!!.rootView
        ).isAppearanceLightStatusBars = true


        requireActivity().window.statusBarColor =
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )



        binding!!.recyclerView.run {
            // getItems returns the list filtered above, so the rows show the profile as it was
            // when the view was created.
            adapter = object : BindingAdapter<IcebreakerQuestion, ViewBinding>() {
                override fun getItems(): List<IcebreakerQuestion> {

                    return questions

                }

                override fun createBinding(): ViewBinding = IceBreakerItemBinding.inflate(layoutInflater)

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // Expects each holder to be a BindingViewHolder whose binding is the
                    // IceBreakerItemBinding made by createBinding.
                    val view: IceBreakerItemBinding = (holder as BindingAdapter.BindingViewHolder<*>).binding as IceBreakerItemBinding
                    val iceBreakerQuestion = questions[position]
                    view.apply {
                        questionText.text = iceBreakerQuestion.question
                        // Hidden because the filter above keeps only unanswered questions.
                        answerText.visibility = View.GONE
                        rootView.setOnClickListener(IcebreakerQuestionClickListener(iceBreakerQuestion,this@AudioPromptListFragment))
                    }
                }
            }
            layoutManager = LinearLayoutManager(context)
        }
        binding!!.backButton.setOnClickListener(AudioPromptListNavClickListener(this@AudioPromptListFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment stops holding the destroyed view hierarchy.
        binding = null
    }
}
