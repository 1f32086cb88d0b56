/*
 * Lists the icebreaker questions that the user's own profile has not answered yet. It reads the
 * answered question ids and the full question list from the activity-scoped HomeViewModel, filters
 * the full list once when the view is created and binds the rest through an anonymous
 * BindingAdapter. A tap hands the question and this fragment to IceBreakerClickListener. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.billing.BindingAdapter
import app.ui.binding.IceBreakerItemBinding
import app.ui.binding.RecyclerListBinding2
import app.ui.home.menu.actions.IceBreakerClickListener
import app.ui.home.menu.actions.IceBreakersBackClickListener
import app.ui.home.menu.actions.IceBreakersListArgs
import com.brirafen.app.data.response.home.edit_profile.IcebreakerQuestion
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R

/**
 * The written-prompt questions not yet answered; a tap opens the editor for the slot at
 * args.position.
 */
class IceBreakersListFragment : Fragment(R.layout.ice_breakers_list_fragment) {

    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * This field holds the Lazy from navArgs itself rather than the arguments object, so callers
     * read args.value.
     */
    @JvmField val args = navArgs<IceBreakersListArgs>()
    private var binding: RecyclerListBinding2? = null
    lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = RecyclerListBinding2.bind(view)
        navController = NavHostFragment.findNavController(this)
        // A null anywhere along this chain gives an empty list, so every question counts as
        // unanswered.
        val answered = homeViewModel.selfProfileAlt?.user?.icebreakers?.map { it.question_id } ?: emptyList()
        // Questions are matched by question_id. For example, answered [2] against questions 1, 2
        // and 3 leaves rows for 1 and 3.
        val questions = (homeViewModel.icebreakerQuestions ?: emptyList()).filterNot { it.question_id in answered }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = object : BindingAdapter<IcebreakerQuestion, ViewBinding>() {
            // The filtered list is captured here, so later changes in HomeViewModel show only when
            // the view is rebuilt.
            override fun getItems(): List<IcebreakerQuestion> = questions

            override fun createBinding(): ViewBinding = IceBreakerItemBinding.inflate(layoutInflater)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // This cast works because createBinding always returns an IceBreakerItemBinding.
                val row = (holder as BindingAdapter.BindingViewHolder<*>).binding as IceBreakerItemBinding
                row.questionText.text = questions[position].question
                row.answerText.visibility = View.GONE
                row.root.setOnClickListener(IceBreakerClickListener(questions[position], this@IceBreakersListFragment))
            }
        }
        binding!!.backButton.setOnClickListener(IceBreakersBackClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point any binding!! above throws, and the view hierarchy is no longer
        // referenced.
        binding = null
    }
}
