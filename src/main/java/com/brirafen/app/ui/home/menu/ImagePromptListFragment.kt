package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.HomeHeaderBinding
import app.ui.home.menu.actions.ImagePromptAdapter
import app.ui.home.menu.actions.ImagePromptBackClickListener
import app.ui.home.menu.actions.ImagePromptFragmentBase
import app.ui.home.menu.actions.ImagePromptListFragmentArgs
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R

/**
 * Picks the prompt shown with the photo at args.position; the choice is written to that photo in
 * HomeViewModel.images.
 */
class ImagePromptListFragment : ImagePromptFragmentBase(R.layout.image_prompt_list_fragment) {

    @JvmField var binding: HomeHeaderBinding? = null
    lateinit var navController: NavController
    val viewModel: HomeViewModel by activityViewModels()
    val args: ImagePromptListFragmentArgs by navArgs()

    /** The row of the prompt the photo carries now, -1 for none. */
    @JvmField var selectedPosition = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = HomeHeaderBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        binding!!.backButton.setOnClickListener(ImagePromptBackClickListener(this))
        // The prompts come with the own profile that the edit screen loaded.
        val prompts = viewModel.imagePrompts ?: emptyList()
        val current = viewModel.images.getOrNull(args.position)?.prompt_id
        selectedPosition = prompts.indexOfFirst { it.id != null && it.id.toString() == current }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = ImagePromptAdapter(this, prompts)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
