/*
 * Lists the reasons for deleting the account and wires the back and delete buttons to listeners
 * that receive the fragment. The reasons come from the Setting held in HomeViewModel, or are
 * fetched through PreferencesViewModel's repository and then stored there for later visits. Each
 * row shows a reason and marks it when its id equals selectedReasonId; a row click goes to
 * DeleteReasonClickListener with the fragment, the list, the position and the adapter. The chosen
 * reason and the typed text are read back through reasonId and note.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.showOfflinePopup
import app.ui.binding.DeleteAccountBinding
import app.ui.binding.ReasonItemBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.home.menu.actions.DeleteAccountFlagSetter
import app.ui.home.menu.actions.DeleteAccountHiltFragment
import app.ui.home.menu.actions.DeleteAccountNavClickListener
import app.ui.home.menu.actions.DeleteAccountObserver
import app.ui.home.menu.actions.DeleteAccountObserver2
import app.ui.home.menu.actions.DeleteAccountSubmitListener
import app.ui.home.menu.actions.DeleteReasonClickListener
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.discover.DeleteReason
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.viewmodels.DeleteAccountViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.PreferencesViewModel
import com.neetho.app.R
import kotlinx.coroutines.Job

/**
 * Deleting the account: the user picks a reason, may add a note, and confirms.
 */
class DeleteAccountFragment : DeleteAccountHiltFragment(R.layout.delete_account_fragment) {

    // Injected.
    lateinit var dataStore: DataStore
    lateinit var genericBottomDialog: GenericBottomDialog

    lateinit var binding: DeleteAccountBinding
    lateinit var navController: NavController
    val viewModel: DeleteAccountViewModel by viewModels()
    private val preferencesViewModel: PreferencesViewModel by viewModels()
    /**
     * Activity-scoped, so the Setting stored in it survives leaving this screen; the two view
     * models above are scoped to this fragment.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    var job: Job? = null

    /** -1 until a reason is chosen. */
    @JvmField var selectedReasonId = -1
    @JvmField var feedbackText = ""
    @JvmField var confirmationMessage = ""
    /** Follows the shared loading state; while false, errors are not shown. */
    var showErrors = true

    /**
     * Read-only views of selectedReasonId and feedbackText.
     */
    val reasonId: Int get() = selectedReasonId
    val note: String get() = feedbackText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeleteAccountBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        homeViewModel.loadingState.observe(viewLifecycleOwner, DeleteAccountObserver2(DeleteAccountFlagSetter(this)))
        binding.backButton.setOnClickListener(DeleteAccountNavClickListener(this))
        binding.deleteButton.setOnClickListener(DeleteAccountSubmitListener(this))
        // The list stays empty until showReasons sets an adapter.
        binding.reasonsList.layoutManager = LinearLayoutManager(requireContext())

        // The reasons come with the user settings, which are fetched only when not yet held.
        val setting = homeViewModel.setting
        if (setting != null) {
            showReasons(setting.delete_reasons)
        } else {
            // The observation is tied to the view's lifecycle, so responses arriving after the
            // view is destroyed are not delivered.
            preferencesViewModel.repository.getUserSettings().asLiveData()
                .observe(viewLifecycleOwner, DeleteAccountObserver { response ->
                    when (response) {
                        is ApiResponse.Loading -> binding.progressBar.visibility = View.VISIBLE
                        is ApiResponse.Error -> {
                            binding.progressBar.visibility = View.GONE
                            if (showErrors) {
                                // The server's message is used only for a backend error with a
                                // non-empty message; a non-backend error, or an empty or null
                                // message, falls back to the generic error string.
                                showOfflinePopup(
                                    requireContext(),
                                    binding.root,
                                    response.errorResponse.message.takeUnless { it.isNullOrEmpty() || !response.errorResponse.is_backend_error }
                                        ?: resources.getString(R.string.error_message)
                                )
                            }
                        }
                        is ApiResponse.Success<*> -> {
                            binding.progressBar.visibility = View.GONE
                            // Storing the setting makes the next onViewCreated take the branch
                            // that skips the fetch; the !! below relies on this assignment.
                            homeViewModel.setting = response.data as Setting
                            showReasons(homeViewModel.setting!!.delete_reasons)
                        }
                        else -> Unit
                    }
                })
        }
    }

    private fun showReasons(reasons: List<DeleteReason>) {
        // Each call replaces the adapter, and with it the whole list.
        binding.reasonsList.adapter = ReasonAdapter(reasons)
    }

    /**
     * One row per reason; the chosen one is marked.
     */
    inner class ReasonAdapter(private val reasons: List<DeleteReason>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ReasonViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = reasons.size

        /**
         * Inflated with the fragment's inflater and not attached to the parent, since the
         * RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ReasonViewHolder(ReasonItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = (holder as ReasonViewHolder).binding
            row.textLabel.text = reasons[position].name
            // Matched by id, not by position; with the initial -1 no row is marked unless some
            // reason has id -1.
            row.selectedImage.isSelected = reasons[position].id == selectedReasonId
            // A fresh listener is set on every bind, so a recycled row never keeps the reason of
            // its earlier position.
            row.root.setOnClickListener(DeleteReasonClickListener(this@DeleteAccountFragment, reasons, position, this))
        }
    }
}
