/*
 * Lets the user write a profile story of up to 350 counted characters, prefilled from the self
 * profile held in HomeViewModel. A hint text picked by the scheme string resource sits beside the
 * field, and a counter shows the characters left. The keyboard opens on entry. The value button
 * empties the story and hint, hides itself and re-enables editing. The view binding lives only
 * between onViewCreated and onDestroyView, and the status bar is set to light with dark icons.
 */
package com.brirafen.app.ui.home.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.neetho.app.R
import com.brirafen.app.viewmodels.EditProfileViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewbindings.FragmentMyStoryBinding

@AndroidEntryPoint
class MyStoryFragment : Fragment(R.layout.fragment_my_story) {
    private lateinit var navController: NavController
    private var _binding: FragmentMyStoryBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val editProfileViewModel by viewModels<EditProfileViewModel>()
    private var ready: Boolean = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMyStoryBinding.bind(view)

        navController = findNavController()
        // Each emission rewrites the field from selfProfileResponse, replacing any text typed so
        // far, and uses an empty string when no story exists.
        homeViewModel.response.observe(viewLifecycleOwner) {
            binding.storyEditText.setText(homeViewModel.selfProfileResponse?.user?.story ?: "")
        }

        // dark status bar icons on a light status bar
        val window: Window = requireActivity().window
        val insetsControllerCompat = WindowInsetsControllerCompat(window, binding.root)
        insetsControllerCompat.isAppearanceLightStatusBars = true
        // Set on the activity window, and nothing in this fragment restores it when leaving.
        requireActivity().window.statusBarColor = ResourcesCompat.getColor(resources, R.color.white, null)
        val scheme = resources.getString(R.string.scheme)
        // Exact string match on the scheme resource; any value other than the three listed gets
        // the last hint.
        binding.hintText.text = when (scheme) {
            "Neene" -> "Hint: The kind of love I believe in feels like a trip to Coorg \u2014 calm, soulful, and full of surprises. If you\u2019ve got Raghu Dixit on loop and travel stories to share, we\u2019re already off to a good start."
            "Anbe" -> "Hint: My moods swing between Vadivelu memes and Mouna Raagam rewatch nights. Looking for the kind of love that gives Mani Ratnam movies a competition."
            "Neetho" -> "Hint: Part-time engineer, full-time Brahmanandam meme machine. If your idea of flirting includes memes & film dialogues, we\u2019ll get along."
            else -> "Hint: Hardcore Malayali with a soft spot for kappa-meen curry (or pothu). Will travel 50 km for good food\u2014and maybe for the right person too. Always up for a food adventure!"
        }

        // Read directly as well so the field is filled at once, without waiting for the observer
        // to emit.
        val story = homeViewModel.selfProfileResponse?.user?.story ?: ""
        binding.storyEditText.setText(story)
        val editText = binding.storyEditText
        editText.requestFocus()
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        // The count is 350 minus the story length: a 120-character story shows "Characters left :
        // 230", and one longer than 350 gives a negative number.
        val count = 350 - story.length
        var editTextString = "Characters left : $count"
        binding.charactersLeft.text = editTextString
        // Recomputed from the whole current text on every change, in the same format as the
        // initial label.
        editText.doOnTextChanged { _, _, _, _ ->
            val valueOf = "Characters left : " + (350 - editText.text.toString().length)
            binding.charactersLeft.text = valueOf
        }

        val valueButton = binding.valueButton
        // The custom background is applied only under the Neetho scheme.
        if (valueButton.resources.getString(R.string.scheme) == "Neetho") valueButton.setBackgroundResource(
            R.drawable.value_button_background
        )
        valueButton.setOnClickListener {
            // Re-enables input and focus here so the field can be typed into after the button is
            // used.
            binding.storyEditText.isEnabled = true
            binding.storyEditText.isFocusable = true
            binding.storyEditText.isFocusableInTouchMode = true
            val editText2 = binding.storyEditText
            editText2.requestFocus()
            val inputMethodManager2 =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager2.showSoftInput(editText2, InputMethodManager.SHOW_IMPLICIT)
            // Clearing the text fires the doOnTextChanged listener, which sets "Characters left :
            // 350". The label set below then replaces it with "350 Characters left".
            binding.storyEditText.setText("")
            valueButton.visibility = View.GONE
            binding.hintText.setText("")
            if (valueButton.resources.getString(R.string.scheme) == "Neetho") binding.hintText.setBackgroundResource(
                R.drawable.hint_background
            )
            ready = true
            val valueOf = "${350 - editText2.text.toString().length} Characters left"
            binding.charactersLeft.text = valueOf
        }

        binding.backButton.setOnClickListener {
            navController.popBackStack()
        }
        // An empty listener makes the header clickable, so it consumes taps instead of passing
        // them to views beneath.
        binding.headerLayout.setOnClickListener { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
