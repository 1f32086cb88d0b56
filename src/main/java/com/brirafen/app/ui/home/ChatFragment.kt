/*
 * Shows one conversation with a partner: it binds the chat layout, reads the navigation arguments
 * and the shared home model to decide whether this is a new chat or an existing one, and sets up
 * the call banner, trivia entry and send controls to match. For an existing chat, messages come
 * from the realtime database path conversations/<conversationId>. A child listener fills the
 * messages list and notifies the adapter, inserting date separator rows between days. A typed
 * message for an existing chat is written to the database first and, once that write succeeds,
 * posted to the server with the new push key; a new chat only posts to the server. Setup runs in
 * this order: onViewCreated, refreshCallState (which fetches own info when missing and calls
 * itself again), fetchFirebaseAuth (which signs in when needed), then setupChatList; onDestroyView
 * releases the binding, the timer, the adapter audio and the database listeners.
 */
package com.brirafen.app.ui.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Vibrator
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.directions.StartAudioCallDirections as AudioCallDirections
import app.navigation.directions.StartTriviaCall as TriviaCallDirections
import com.app.core.TriviaDirections
import app.navigation.directions.StartVideoCall as VideoCallDirections
import app.ui.binding.ChatDetailBinding as ChatFragmentBinding
import app.network.connectivity.RetryListener
import app.chat.adapter.ChatAdapter
import app.ui.dialog.TwoButtonDialogFragment as ConfirmBottomDialog
import app.ui.dialog.GenericBottomDialog
import app.ui.home.callbacks.ChatFragmentArgs
import app.ui.home.callbacks.ChatMoreOptionsClickListener
import app.ui.home.callbacks.ChatRequestClickListener
import app.ui.home.callbacks.ChatResponseObserver
import app.ui.home.callbacks.ChatResponseObserver2
import app.ui.home.callbacks.HiltChatFragmentBase
import app.ui.dialog.ActionSheetDialog
import com.app.core.ui.home.ConnectionTimer
import app.ui.videocall.getOrCreateFile
import com.app.core.utils.SwipeActionListener
import com.app.core.utils.SwipeToReplyCallback
import com.app.core.utils.Utils
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.chat.ChatMessage
import com.brirafen.app.viewmodels.ChatViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.bumptech.glide.Glide
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.neetho.app.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

/**
 * Hilt injects the dialog fields before the view is used. When trivia can start, the fragment
 * itself is passed as the adapter's last argument, so onRetry can run from the adapter as well as
 * from the play trivia button.
 */
@AndroidEntryPoint
class ChatFragment : HiltChatFragmentBase(R.layout.chat_fragment), RetryListener {

    /**
     * These helpers take the fragment explicitly and reach into its binding, args, flags and view
     * models, so they must be called only while its view exists.
     */
    companion object {
        /**
         * Index 0, the top row of the messages list.
         */
        const val initialCount = 0
        /**
         * The input box is cleared at once, before the request runs, so a failed send still leaves
         * the field empty. A new chat sends the text under message; an existing chat sends it
         * under text, plus the database push key when one is given. Example: an existing chat with
         * text hi and key k1 gives {ref, text=hi, firebase_message_id=k1}, while a new chat with
         * the same text gives {ref, message=hi}. binding!! throws if the view is already gone.
         */
        fun sendChatParams(frag: ChatFragment, chatText: String, firebaseMessageId: String) {
            frag.binding!!.sendMessageEt.setText("")
            val params = HashMap<String, Any>()
            params["ref"] = frag.args.partnerRefId

            if (frag.isNewChat) {
                params["message"] = chatText
            } else {
                params["text"] = chatText
                if (firebaseMessageId.isNotEmpty()) {
                    params["firebase_message_id"] = firebaseMessageId
                }
            }
            // The pending reply is dropped here; sendTypedMessage has already copied its fields
            // into the database message, and the server params carry no reply data.
            if (frag.replyMessage != null) {
                frag.clearReply()
            }

            // isNewChat is passed to the view model together with the params. The observer is tied
            // to the view lifecycle, so results that arrive after the view is destroyed are not
            // delivered.
            frag.chatViewModel.sendChatMessage(params, frag.isNewChat).observe(
                frag.viewLifecycleOwner,
                { status ->
                    when (status) {
                        is ApiResponse.Loading -> {
                            frag.binding!!.progressBar.visibility = View.VISIBLE
                        }
                        is ApiResponse.Success -> {
                            // A new chat becomes a normal one here: its list is loaded.
                            ChatResponseObserver2(frag).onChanged(status)
                        }
                        is ApiResponse.Error -> {
                            frag.binding!!.progressBar.visibility = View.GONE
                            // showErrors gates every snackbar on this path. A backend error with a
                            // non-empty message shows that message; every other error shows the
                            // generic error string.
                            if (frag.showErrors) {
                                if (status.errorResponse.is_backend_error &&
                                    !status.errorResponse.message.isNullOrEmpty()
                                ) {
                                    Utils.showSnackbar(
                                        frag.requireContext(), frag.binding!!.root,
                                        status.errorResponse.message
                                    )
                                } else {
                                    Utils.showSnackbar(
                                        frag.requireContext(), frag.binding!!.root,
                                        frag.resources.getString(R.string.error_message)
                                    )
                                }
                            }
                        }
                        else -> {
                        }
                    }
                })
        }

        /**
         * Null or empty URLs are skipped, so the ?: "" fallback is never used. The file name is
         * made unique by the current time in milliseconds. Once downloaded, the file is handed to
         * the adapter's player.
         */
        fun downloadAudio(frag: ChatFragment, audio_url: String?) {
            if (audio_url.isNullOrEmpty().not()) {
                val context = frag.requireContext()
                // The file name carries the current time in milliseconds, so each audio row gets
                // its own local file path.
                val ovFile =
                    getOrCreateFile(context, "DownloadedAudio${Date().time}")

                val path = ovFile.path
                frag.chatViewModel.downloadAudio(audio_url ?: "", path).observe(
                    frag.viewLifecycleOwner,
                    Observer(ChatResponseObserver(frag, ovFile)))
            }

        }
    }

    /**
     * Starts collapsed and is flipped by toggleInfoSection after it changes the videoTop
     * visibility, so the flag always describes the state just applied.
     */
    var isInfoExpanded = false
    /**
     * Set in onViewCreated and nulled in onDestroyView. Every binding!! access throws if it runs
     * after the view is gone, which is why the database write callback in sendTypedMessage checks
     * for null before sending.
     */
    @JvmField var binding: ChatFragmentBinding? = null
    /**
     * This user's consent to a call of the current kind (audio when homeViewModel.isAudioCall,
     * otherwise video). It is seeded from args and flipped by toggleCall only after a successful
     * server response.
     */
    @JvmField var canStartCall = false
    /**
     * The partner's consent for the same call kind, copied once from args; nothing in this class
     * changes it afterwards.
     */
    @JvmField var partnerCanStartCall = false
    private val args: ChatFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, whereas homeViewModel is shared with the activity, so the edits
     * made here to its cached matches and ownInfo stay visible after this screen closes.
     */
    val chatViewModel: ChatViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Copied from args.isLinkedConnection. It decides the send path, which intro layout is shown,
     * whether the call controls and chat list are set up, and whether database listeners are
     * removed on destroy.
     */
    var isNewChat = false
    @JvmField var isFlagged = false
    lateinit var chatAdapter: ChatAdapter
    /**
     * Passed to the adapter and mutated only here; each add, replace or remove is followed by the
     * matching adapter notify call. It holds real messages and synthetic rows whose type is date.
     */
    val messages: MutableList<ChatMessage> = ArrayList()
    lateinit var partnerName: String
    @JvmField var showErrors = true
    var partnerRefId: String? = null
    /**
     * At most one timer runs: a new disconnect cancels the previous timer before starting another,
     * and onDestroyView cancels it and clears this field.
     */
    var reconnectTimer: CountDownTimer? = null
    lateinit var navController: NavController
    /**
     * A launcher must be registered while the fragment is being constructed, hence the field
     * initializer. An empty permission result does not start the call.
     */
    @JvmField val activityLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty() && permissions.values.all { it }) {
                startCall()
            }
        }
    @Inject
    lateinit var genericBottomDialog: GenericBottomDialog
    @Inject
    lateinit var outOfCallsDialog: GenericBottomDialog
    @Inject
    lateinit var secondaryBottomDialog: ConfirmBottomDialog
    @Inject
    lateinit var chatBottomSheetDialog: ActionSheetDialog
    @Inject
    lateinit var blockProfileDialog: GenericBottomDialog
    /**
     * Points at the same node as firebaseRoot. It stays uninitialised until setupChatList runs,
     * which is why onDestroyView checks isInitialized before removing listeners.
     */
    lateinit var firebaseQuery: Query
    private lateinit var firebaseChildEventListener: ChildEventListener
    private lateinit var valueEventListener: ValueEventListener
    /**
     * Stays -1 until onViewCreated copies args.conversationId. setupChatList builds the database
     * path from it, so that copy must happen first.
     */
    var conversationId = -1
    lateinit var firebaseRoot: DatabaseReference
    private var isHistoryLoaded: Boolean = false
    /**
     * The message chosen by swiping a row; null when no reply is pending. sendTypedMessage reads
     * it only while the reply bar is visible.
     */
    private var replyMessage: ChatMessage? = null

    /**
     * The arrow is rotated by a further 180 degrees on each call rather than to a fixed angle. It
     * therefore matches the section only while every toggle goes through this method.
     */
    fun toggleInfoSection() {
        if (isInfoExpanded) {
            binding!!.videoTop.visibility = View.GONE
        } else {
            binding!!.videoTop.visibility = View.VISIBLE
        }
        binding!!.downIcon.animate().rotationBy(180f)
        isInfoExpanded = !isInfoExpanded
    }

    /**
     * On API 27 and up, a long-press haptic is played on the window's root view. Older devices
     * cancel any running vibration and then vibrate for 30 ms.
     */
    fun vibrateFeedback() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            val view: View = requireActivity().window.decorView.rootView
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        } else {
            val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            v.cancel()
            v.vibrate(30)
        }
    }

    /**
     * Resets the reply bar and replyMessage together. sendTypedMessage uses the bar's visibility
     * to decide whether to fill the reply fields and then dereferences replyMessage, so the two
     * must stay in step.
     */
    fun clearReply() {
        binding!!.layoutReply.visibility = View.GONE
        binding!!.chatReplyName.text = ""
        binding!!.chatReplyMessage.text = ""
        replyMessage = null
    }

    /**
     * Needs conversationId set and a signed-in database user, so it is reached through
     * fetchFirebaseAuth. It builds the adapter, swipe-to-reply, the keyboard scroll fix and the
     * child listener, and attaches the listener as its last step. The spinner shown here is hidden
     * only once a child callback arrives.
     */
    fun setupChatList() {
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.chatInfoLayout.visibility = View.GONE
        binding!!.sendMessageEt.visibility = View.VISIBLE
        binding!!.sendButton.visibility = View.VISIBLE
        chatAdapter = ChatAdapter(
            requireContext(),
            messages,
            args.ownRefId,
            args.partnerRefId,
            args.partnerName,
            args.partnerAvatar,
            args.ownAvatar,
            false,
            {
                // A message without a key skips the database write and the server call but still
                // vibrates. For a keyed message, the current has_receiver_liked value is written
                // straight to that message's node and also sent to the server; the server result
                // is observed but ignored. The database write makes onChildChanged on every client
                // see the new like state.
                if (it.messageKey != null) {
                    firebaseRoot.child(it.messageKey!!).child("has_receiver_liked")
                        .setValue(it.has_receiver_liked)
                    val params = HashMap<String, Any>()
                    params["firebase_message_id"] = it.messageKey!!

                    chatViewModel.likeChat(params, it.has_receiver_liked!!).observe(
                        viewLifecycleOwner,
                        { status ->
                        })
                }
                vibrateFeedback()

            },
            if (args.canStartTrivia) this else null
        )
        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.recyclerView.context)
        binding!!.recyclerView.adapter = chatAdapter
        // When the list's bottom edge moves up, as when the keyboard opens, the last row is
        // scrolled into view 100 ms later, after the resize has settled. Lists with fewer than two
        // rows are left where they are.
        binding!!.recyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                binding!!.recyclerView.postDelayed(
                    {
                        if (messages.size > 1) {
                            binding!!.recyclerView.getLayoutManager()
                                ?.scrollToPosition(messages.size - 1)
                        }
                    }, 100
                )
            }

        }


        val context = binding!!.recyclerView.context
        // Swiping the row at position p makes messages[p] the reply target. The reply bar is
        // filled with the sender label and the content, then the input takes focus and the
        // keyboard is requested.
        ItemTouchHelper(
            SwipeToReplyCallback(
                context,
                object : SwipeActionListener {
                    override fun onSwiped(position: Int) {
                        replyMessage = messages[position]
                        binding!!.layoutReply.visibility = View.VISIBLE
                        binding!!.chatReplyName.text =
                            if (replyMessage!!.sender_ref_id == args.ownRefId) "You" else args.partnerName
                        binding!!.chatReplyMessage.text = replyMessage!!.content
                        binding!!.sendMessageEt.requestFocus()
                        val imm = requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(binding!!.sendMessageEt, InputMethodManager.SHOW_IMPLICIT)
                    }
                })
        ).attachToRecyclerView(binding!!.recyclerView)
        binding!!.closeReplyLayout.setOnClickListener({ clearReply() })

        // Each child of conversations/<conversationId> is one message keyed by its push key. That
        // key becomes the row's messageKey, used for likes and replies.
        firebaseRoot = FirebaseDatabase.getInstance().reference.root.child("conversations")
            .child(conversationId.toString())
        firebaseRoot.keepSynced(false)
        // The query is the whole conversation node with no limit. The child listener therefore
        // receives every existing message once, in key order, and then each new message as it
        // arrives.
        firebaseQuery = firebaseRoot

        // Date label of the last message added, used to insert date separators
        var lastDate: String? = null
        firebaseChildEventListener = object : ChildEventListener {

            // Each call parses the snapshot, starts an audio download for audio_prompt rows, adds
            // a date row when the day label differs from the previous message's, appends the
            // message, notifies the adapter and scrolls to the end.
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                println("onChildAdded:- $dataSnapshot")

                // A child that fails to parse is dropped: the spinner is hidden and the callback
                // returns before any row is added or lastDate is changed.
                val chatMessage = try {
                    val message = dataSnapshot.getValue(ChatMessage::class.java)!!
                    // For audio_prompt rows, the message field is used as the audio URL to fetch.
                    if (message.type == "audio_prompt") {
                        downloadAudio(this@ChatFragment, message.message)
                    }
                    message
                } catch (e: Exception) {
                    binding!!.progressBar.visibility = View.GONE
                    return
                }
                // Records whether a date row was appended, which decides below between a full
                // refresh and a single insert.
                var hadDate = false
                try {
                    // The first message seen always gets a date row; later messages get one only
                    // when Utils.getDateLabel returns a different label. Example: labels Mon, Mon,
                    // Tue give the rows date, m1, m2, date, m3. Any exception from the label code
                    // is swallowed, so the message is still added, just without a separator.
                    if (lastDate == null) {
                        lastDate = Utils.getDateLabel(
                            chatMessage.created_at, chatMessage.timestampCreated
                        )
                        val chatDateMessage = ChatMessage()
                        chatDateMessage.created_at = chatMessage.created_at
                        chatDateMessage.timestampCreated = chatMessage.timestampCreated
                        chatDateMessage.type = "date"
                        messages.add(chatDateMessage)
                        hadDate = true
                    } else {
                        val date = Utils.getDateLabel(
                            chatMessage.created_at, chatMessage.timestampCreated
                        )
                        if (date != lastDate) {
                            lastDate = date
                            val chatDateMessage = ChatMessage()
                            chatDateMessage.created_at = chatMessage.created_at
                            chatDateMessage.timestampCreated = chatMessage.timestampCreated
                            chatDateMessage.type = "date"
                            messages.add(chatDateMessage)
                            hadDate = true
                        }
                    }
                } catch (e: Exception) {
                }

                try {
                    chatMessage.messageKey = dataSnapshot.key
                    messages.add(chatMessage)
                    // When a date row was added, two items were appended, so the whole list is
                    // refreshed. Otherwise the adapter gets one insert at the end, and the row
                    // before it is rebound as well, so it can redraw against its new neighbour.
                    if (hadDate) {
                        chatAdapter.notifyDataSetChanged()
                    } else {
                        chatAdapter.notifyItemInserted(messages.size - 1)
                        if (messages.size > 1)
                            chatAdapter.notifyItemChanged(messages.size - 2)
                    }
                    binding!!.recyclerView.smoothScrollToPosition(messages.size - 1)
                } catch (e: Exception) {
                }

                // Hidden after every added child, so the spinner from setupChatList disappears
                // with the first message.
                binding!!.progressBar.visibility = View.GONE

            }

            override fun onChildMoved(
                snapshot: DataSnapshot, previousChildName: String?
            ) {
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e(
                    "TAG",
                    "onCancelled: firebase error ${error.message}"
                )
            }

            // Only a change in has_receiver_liked is applied. The row with the same key is
            // replaced by the new snapshot value (with its key restored), that position is rebound
            // and the device vibrates. Changes to other fields, or a key that is not in the list,
            // leave the list unchanged.
            override fun onChildChanged(
                snapshot: DataSnapshot, previousChildName: String?
            ) {
                val chatMessage = snapshot.getValue(ChatMessage::class.java)
                val message = messages.firstOrNull { it.messageKey == snapshot.key }
                message?.let { msg ->
                    if (msg.has_receiver_liked != chatMessage!!.has_receiver_liked) {
                        val position = messages.indexOf(msg)
                        chatMessage.messageKey = snapshot.key
                        messages[position] = chatMessage
                        chatAdapter.notifyItemChanged(position)
                        vibrateFeedback()
                    }
                }

            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
            }
        }

        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val chatMessages = ArrayList<ChatMessage>()
                var hasDate = false
                var lastDateString: String? = null
                for (data in snapshot.children) {
                    val chatMessage = data.getValue(ChatMessage::class.java)
                    try {
                        val date = Utils.getDateLabel(
                            chatMessage?.created_at, chatMessage?.timestampCreated
                        )
                        if (lastDateString != date) {
                            lastDateString = date
                            hasDate = true
                            val chatDateMessage = ChatMessage()
                            chatDateMessage.type = "date"
                            chatDateMessage.created_at = chatMessage?.created_at
                            chatDateMessage.timestampCreated = chatMessage?.timestampCreated
                            chatMessages.add(chatDateMessage)
                        }
                    } catch (e: Exception) {
                    }
                    chatMessage?.messageKey = data.key
                    chatMessages.add(chatMessage!!)

                }
                if (isHistoryLoaded.not() && hasDate) {

                    if (messages.isNotEmpty() && messages[initialCount].type?.startsWith("date") == true && chatMessages.size > initialCount) {
                        val firstMessage = chatMessages.last()
                        try {
                            val date2 = Utils.getDateLabel(
                                firstMessage.created_at, firstMessage.timestampCreated
                            )
                            val date1 = Utils.getDateLabel(
                                messages[initialCount].created_at,
                                messages[initialCount].timestampCreated
                            )
                            if (date2 == date1) {
                                messages.removeAt(initialCount)
                                chatAdapter.notifyItemRemoved(initialCount)
                            }

                        } catch (ex: Exception) {
                        }

                    }
                }
                if (hasDate && chatMessages.size == 2 || chatMessages.size == 1) {
                    if (isHistoryLoaded.not()) {
                        chatMessages.removeAt(chatMessages.size - 1)
                        messages.addAll(0, chatMessages)
                        chatAdapter.notifyDataSetChanged()
                        binding!!.recyclerView.smoothScrollToPosition(chatMessages.size - 1)
                        isHistoryLoaded = true
                    }

                } else {
                    chatMessages.removeAt(chatMessages.size - 1)
                    messages.addAll(0, chatMessages)
                    chatAdapter.notifyItemRangeInserted(0, chatMessages.size)
                }

            }

            override fun onCancelled(error: DatabaseError) {
                Log.e(
                    "TAG",
                    "onCancelled: firebase error ${error.message}"
                )
            }
        }

        // Attached last, after the adapter and lastDate that its callbacks use have been set up.
        firebaseQuery.addChildEventListener(firebaseChildEventListener)
    }

    /**
     * When the chat allows trivia, this navigates to the trivia call screen with the partner's
     * details, this user's avatar (empty string when none) and the conversation id as text.
     * Otherwise it shows the out-of-games dialog naming partnerName, with an empty button action.
     */
    override fun onRetry() {
        if (args.canStartTrivia) {
            val chatArgs = TriviaCallDirections(
                args.partnerRefId, args.partnerName,
                args.partnerAvatar, "", "", "", "",
                true, "", homeViewModel.avatar ?: "", args.conversationId.toString(), ""
            )
            navController.navigate(chatArgs)
        } else {
            genericBottomDialog.title = "Oops!"
            genericBottomDialog.message = "You've exhausted the number of Trivia games with $partnerName"
            genericBottomDialog.buttonText = "Ok"
            genericBottomDialog.onButtonClick = { }
            genericBottomDialog.show(childFragmentManager, "Out of Audio Calls")
        }
    }


    /**
     * The state after this user has said yes but the partner has not: only the change-answer
     * button remains, and pressing it calls toggleCall to withdraw.
     */
    fun showStayTuned() {
        binding!!.videoTextTop.text = "Stay Tuned"
        binding!!.videoTextBottom.text = "We’ll let you know when you’re both ready."
        binding!!.videoChangeAnswer.visibility = View.VISIBLE
        binding!!.videoYes.visibility = View.GONE
        binding!!.videoNotNow.visibility = View.GONE
        binding!!.videoClose.visibility = View.GONE
    }

    /**
     * The state before this user has said yes: the yes and close buttons show, and the question
     * names audio or video according to homeViewModel.isAudioCall.
     */
    fun showCallInvite() {
        val audioText = if (homeViewModel.isAudioCall) "audio" else "video"
        binding!!.videoTextTop.text =
            "Are you interested in a\n$audioText call with ${args.partnerName}?"
        binding!!.videoTextBottom.text = "Private until you’re both ready."
        binding!!.videoChangeAnswer.visibility = View.GONE
        binding!!.videoYes.visibility = View.VISIBLE
        binding!!.videoNotNow.visibility = View.GONE
        binding!!.videoClose.visibility = View.VISIBLE
    }

    /** Shows this user's answer; once both sides are ready the banner goes and the icon shows. */
    private fun showCallAnswer() {
        if (canStartCall && partnerCanStartCall) {
            binding!!.videoChatParent.visibility = View.GONE
            binding!!.emptyView.visibility = View.GONE
            binding!!.videoChatIcon.visibility = View.VISIBLE
        } else if (canStartCall) showStayTuned() else showCallInvite()
    }

    /**
     * Navigates only when homeViewModel.isEmpty is false, passing position 1 in the bundle;
     * otherwise it does nothing.
     */
    fun openSubscription() {
        if (homeViewModel.isEmpty == false) {
            navController.navigate(R.id.buy_subscription, Bundle().apply { putInt("position", 1) })
        }
    }

    /**
     * Sends this user's changed consent for the current call kind to the server. Only a successful
     * response changes canStartCall and the cached conversation, and then redraws the banner; an
     * error leaves both untouched. Example: if canStartCall was false, success makes it true, and
     * the banner shows Stay Tuned unless the partner has also agreed.
     */
    fun toggleCall() {
        if (homeViewModel.isAudioCall) {
            chatViewModel.toggleAudioCall(conversationId)
                .observe(viewLifecycleOwner,
                    { response ->
                        when (response) {
                            is ApiResponse.Success -> {
                                binding!!.progressBar.visibility = View.GONE
                                // The local flag is flipped and the cached flag follows it.
                                canStartCall = !canStartCall
                                homeViewModel.combinedMatches?.conversations?.messages?.find { message ->
                                    message.conversation_id == args.conversationId
                                }?.own_audio_call_enabled = canStartCall
                                showCallAnswer()
                            }
                            is ApiResponse.Loading -> {
                                binding!!.progressBar.visibility = View.VISIBLE
                            }
                            is ApiResponse.Error -> {
                                binding!!.progressBar.visibility = View.GONE
                                if (showErrors) {
                                    if (response.errorResponse.is_backend_error &&
                                        !response.errorResponse.message.isNullOrEmpty()
                                    ) {
                                        Utils.showSnackbar(
                                            requireContext(), binding!!.root,
                                            response.errorResponse.message
                                        )
                                    } else {
                                        Utils.showSnackbar(
                                            requireContext(), binding!!.root,
                                            resources.getString(R.string.error_message)
                                        )
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    })
        } else {
            chatViewModel.toggleVideoCall(conversationId)
                .observe(viewLifecycleOwner,
                    { response ->
                        when (response) {
                            is ApiResponse.Success -> {
                                binding!!.progressBar.visibility = View.GONE
                                // Here the cache takes the negated value before the flag flips, so
                                // both branches end with the cached flag equal to the new
                                // canStartCall.
                                homeViewModel.combinedMatches?.conversations?.messages?.find { message ->
                                    message.conversation_id == args.conversationId
                                }?.own_video_call_enabled = !canStartCall
                                canStartCall = !canStartCall
                                showCallAnswer()
                            }
                            is ApiResponse.Loading -> {
                                binding!!.progressBar.visibility = View.VISIBLE
                            }
                            is ApiResponse.Error -> {
                                binding!!.progressBar.visibility = View.GONE
                                if (showErrors) {
                                    if (response.errorResponse.is_backend_error &&
                                        !response.errorResponse.message.isNullOrEmpty()
                                    ) {
                                        Utils.showSnackbar(
                                            requireContext(), binding!!.root,
                                            response.errorResponse.message
                                        )
                                    } else {
                                        Utils.showSnackbar(
                                            requireContext(), binding!!.root,
                                            resources.getString(R.string.error_message)
                                        )
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    })
        }
    }

    /**
     * If ownInfo is loaded, the cached allowance for the current call kind is decremented before
     * navigating. The call screen gets the partner's details and this user's avatar, or an empty
     * string when there is none. It is reached from the permission launcher once every requested
     * permission is granted, and from the yes button for subscribers.
     */
    fun startCall() {
        if (homeViewModel.isAudioCall) {
            homeViewModel.ownInfo?.let {
                it.audio_calls_left = it.audio_calls_left - 1
            }
            navController.navigate(
                AudioCallDirections(
                    args.partnerRefId,
                    args.partnerName,
                    args.partnerAvatar,
                    "channelName",
                    "appId",
                    "token",
                    "userId",
                    true,
                    "duration",
                    homeViewModel.avatar ?: ""
                )
            )
        } else {
            homeViewModel.ownInfo?.let {
                it.video_calls_left = it.video_calls_left - 1
            }
            navController.navigate(
                VideoCallDirections(
                    args.partnerRefId,
                    args.partnerName,
                    args.partnerAvatar,
                    "channelName",
                    "appId",
                    "token",
                    "userId",
                    true,
                    "duration",
                    homeViewModel.avatar ?: ""
                )
            )
        }
    }


    /**
     * Before leaving, the last row's content is copied into the cached conversation preview. This
     * happens only when there are at least two rows, the last row's type starts with message and
     * its content is not null. Example: rows date, m1, where m1 has type message, make the preview
     * m1; a single row, or a list ending in an audio_prompt row, leaves the preview untouched.
     */
    fun updateLastMessageAndExit() {
        if (messages.size > 1) {
            val lastMessageType = messages[messages.size - 1].type
            if (lastMessageType?.startsWith("message") == true && messages[messages.size - 1].content != null) {
                homeViewModel.combinedMatches?.conversations?.messages?.find { message ->
                    message.conversation_id == args.conversationId
                }?.message =
                    messages[messages.size - 1].content.toString()
            }
        }
        navController.navigateUp()
    }

    /**
     * The input is trimmed and blank text is ignored. A new chat posts straight to the server. An
     * existing chat builds a database message and pushes it under a fresh key; once the write
     * succeeds and the view still exists, the same text goes to the server with that key. On this
     * path the input is cleared by sendChatParams only after the write succeeds, so the text stays
     * visible until then.
     */
    fun sendTypedMessage() {
        val chatText = binding!!.sendMessageEt.text.trim().toString()
        if (chatText.isBlank().not()) {
            if (isNewChat) {
                binding!!.progressBar.visibility = View.VISIBLE
                lifecycleScope.launch {
                    sendChatParams(this@ChatFragment, chatText, "")
                }
            } else {
                // The time is formatted in the GMT zone set below, with a literal Z; for example,
                // 14:05:09 UTC ends in T14:05:09Z. timestampCreated holds the same moment as epoch
                // milliseconds for the date label code.
                val timeInLongMillis = Calendar.getInstance().time
                val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
                val simpleDateFormat = SimpleDateFormat(pattern)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
                val format_ = simpleDateFormat.format(timeInLongMillis)
                val firebaseChatMessage = ChatMessage()
                firebaseChatMessage.content = chatText
                firebaseChatMessage.content_v1 = chatText
                firebaseChatMessage.created_at = format_
                firebaseChatMessage.sender_ref_id = args.ownRefId
                firebaseChatMessage.has_receiver_liked = false
                firebaseChatMessage.has_sender_liked = false
                firebaseChatMessage.type = "message"
                firebaseChatMessage.timestampCreated = System.currentTimeMillis()

                // Reply fields are filled from the bar text and replyMessage. A visible bar means
                // a swipe has set replyMessage, and the !! on its key relies on that.
                if (binding!!.layoutReply.visibility == View.VISIBLE) {
                    firebaseChatMessage.previous_message =
                        binding!!.chatReplyMessage.text.toString()
                    firebaseChatMessage.previous_chat_type =
                        replyMessage?.type
                    firebaseChatMessage.own_message =
                        replyMessage?.sender_ref_id == args.ownRefId
                    firebaseChatMessage.reply_firebase_message_id =
                        replyMessage!!.messageKey
                }


                // push() creates the key on the client, so chatId is known before the write. It is
                // reused as firebase_message_id for the server and comes back as the row's
                // messageKey when the child listener sees the new child.
                val chatId = firebaseRoot.push().key
                val messageMap = firebaseChatMessage

                firebaseRoot.child(chatId!!).setValue(messageMap).addOnSuccessListener {
                    // The write can finish after the view is destroyed; this check keeps
                    // sendChatParams from touching a null binding.
                    if (binding != null) {
                        lifecycleScope.launch {
                            sendChatParams(this@ChatFragment, chatText, chatId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters here. The binding and navController come first, then the state copied from
     * args, because refreshCallState reads isNewChat and the call flags and can reach
     * setupChatList, which needs conversationId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ChatFragmentBinding.bind(view)
        navController =
            NavHostFragment.findNavController(this)
        homeViewModel.homeEvents.observe(
            viewLifecycleOwner,
            {
            })
        // The fragment and its list can outlive the view, for example on the back stack. The list
        // is emptied because the child listener attached again by setupChatList replays every
        // message.
        messages.clear()
        isNewChat = args.isLinkedConnection
        conversationId = args.conversationId
        partnerName = args.partnerName
        // homeViewModel.isAudioCall chooses which pair of args seeds both consent flags: audio
        // uses the audio flags, anything else the video ones.
        canStartCall =
            if (homeViewModel.isAudioCall) args.ownAudioCallAnabled
            else args.ownVideoCallAnabled
        partnerCanStartCall =
            if (homeViewModel.isAudioCall) args.otherAudioCallAnabled
            else args.otherVideoCallAnabled
        partnerRefId = args.partnerRefId
        refreshCallState()
        val connectedRef =
            FirebaseDatabase.getInstance().getReference(
                ".info/connected"
            )
        // This listener only prints the connection state reported by the database.
        connectedRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val connected = snapshot.getValue(Boolean::class.java)
                println("connected:-$connected")
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        binding!!.backButton.setOnClickListener {
            updateLastMessageAndExit()
        }
        binding!!.partnerName.text = args.partnerName
        binding!!.partnerName.setOnClickListener {
        }
        Glide.with(requireContext())
            .load(args.partnerAvatar)
            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
            .into(binding!!.userImage)
        binding!!.userImage.setOnClickListener {
        }
        binding!!.threeDots.setOnClickListener(ChatMoreOptionsClickListener(this))
        println("canSendMessage:-${homeViewModel.isEmpty}")
        // A new chat shows the intro block. homeViewModel.isEmpty decides whether this user may
        // type first (input shown) or sees the premium prompt and a text row that opens trivia
        // instead.
        if (isNewChat) {
            binding!!.chatInfoLayout.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(args.partnerAvatar)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(binding!!.partnerProfileImage)
            binding!!.partnerProfileImage.setOnClickListener {
            }
            binding!!.messageInfo.text = if (homeViewModel.isEmpty) {
                "You get to start\nthe conversation"
            } else {
                "${args.partnerName} gets to\nmessage first"
            }
            if (homeViewModel.isEmpty) {
                binding!!.getPremiumLayout.visibility = View.GONE
                binding!!.sendMessageEt.visibility = View.VISIBLE
                binding!!.sendMessageTv.visibility = View.GONE
                binding!!.sendButton.visibility = View.VISIBLE
            } else {
                binding!!.getPremiumLayout.visibility = View.VISIBLE
                binding!!.sendMessageEt.visibility = View.GONE
                binding!!.sendMessageTv.visibility = View.VISIBLE
                binding!!.sendButton.visibility = View.VISIBLE
            }
            binding!!.footer.setOnClickListener {
                toggleInfoSection()
            }
            binding!!.sendMessageTv.setOnClickListener {
                openTrivia()
            }
            binding!!.learnMoreButton.setOnClickListener {
                openSubscription()
            }
            binding!!.sendButton.setOnClickListener {
                sendTypedMessage()
            }
        }

        // Going offline shows the banner with the looping loader and restarts the reconnect timer.
        // Coming back online hides the banner but leaves any running timer alone.
        chatViewModel.isConnected.observe(
            viewLifecycleOwner,
            { hasConnection ->
                if (hasConnection) {
                    binding!!.connectionMessage.visibility = View.GONE
                } else {
                    binding!!.connectionText.text = "Hang in there"
                    Glide.with(requireContext())
                        .asGif()
                        .load(R.drawable.loader)
                        .skipMemoryCache(true)
                        .into(binding!!.connectionAnimation)
                    binding!!.connectionMessage.visibility = View.VISIBLE
                    binding!!.connectionText.visibility = View.VISIBLE
                    binding!!.connectionAnimation.visibility = View.VISIBLE
                    reconnectTimer?.cancel()
                    reconnectTimer = ConnectionTimer(binding!!).start()
                }
            })
    }

    /**
     * With no signed-in database user, it asks the server for a custom token, signs in with it and
     * only then builds the chat list; a failed sign-in leaves the list unbuilt. With a user
     * already signed in, it builds the list at once. The snackbars here do not check showErrors.
     */
    fun fetchFirebaseAuth() {
        if (homeViewModel.firebaseAuth.currentUser == null) {
            chatViewModel.getFirebaseAuthToken().observe(
                viewLifecycleOwner,
                { it1 ->
                    when (it1) {
                        is ApiResponse.Error -> {
                            if (it1.errorResponse.is_backend_error &&
                                !it1.errorResponse.message.isNullOrEmpty()
                            ) {
                                Utils.showSnackbar(
                                    requireContext(), binding!!.root,
                                    it1.errorResponse.message
                                )
                            } else {
                                Utils.showSnackbar(
                                    requireContext(), binding!!.root,
                                    resources.getString(R.string.error_message)
                                )
                            }
                        }
                        is ApiResponse.Success -> {
                            val task =
                                homeViewModel.firebaseAuth.signInWithCustomToken(
                                    it1.data!!
                                )
                            task.addOnSuccessListener {
                                setupChatList()
                            }.addOnFailureListener {
                            }
                        }
                        else -> {
                        }
                    }
                })
        } else {
            setupChatList()
        }
    }


    /**
     * If ownInfo is missing, it is fetched and stored in the shared model, and this method calls
     * itself again, now taking the else branch. A failed fetch shows only a backend message (when
     * showErrors is set), and the rest of the setup does not run.
     */
    private fun refreshCallState() {
        if (homeViewModel.ownInfo == null) {
            chatViewModel.getOwnInfo().observe(
                viewLifecycleOwner,
                { it ->
                    when (it) {
                        is ApiResponse.Error -> {
                            if (showErrors) {
                                if (it.errorResponse.is_backend_error &&
                                    !it.errorResponse.message.isNullOrEmpty()
                                ) {
                                    Utils.showSnackbar(
                                        requireContext(), binding!!.root,
                                        it.errorResponse.message
                                    )
                                }
                            }
                        }
                        is ApiResponse.Success -> {
                            homeViewModel.updateOwnInfo(
                                it.data
                            )
                            refreshCallState()
                        }
                        else -> {
                        }
                    }
                })
        } else {
            println("canSendMessage:-${homeViewModel.isEmpty}")
            // A new chat only wires the send button. An existing chat also sets up the trivia or
            // call controls and then loads the list through fetchFirebaseAuth.
            if (isNewChat) {
                binding!!.sendButton.setOnClickListener {
                    sendTypedMessage()
                }
            } else {
                if (homeViewModel.isTriviaMode) {
                    binding!!.videoChatIcon.visibility = View.GONE
                    binding!!.playTrivia.visibility = View.VISIBLE
                    if (args.canStartTrivia) {
                        binding!!.playTrivia.visibility = View.VISIBLE
                    }
                } else {
                    if (homeViewModel.isAudioCall || homeViewModel.isVideoCall) {
                        binding!!.videoChatIcon.visibility = View.VISIBLE
                        binding!!.playTrivia.visibility = View.GONE
                        binding!!.textViewCallTitle.text =
                            if (homeViewModel.isAudioCall) "Start an Audio Chat" else "Start a Video Chat"

                        // The banner shows while either side has not agreed, and the text for this
                        // user's side is set as a side effect; it hides once both have agreed.
                        // Example: this user yes and partner no gives the Stay Tuned text.
                        binding!!.videoChatParent.visibility =
                            if (canStartCall && partnerCanStartCall) {
                                View.GONE
                            } else {
                                if (canStartCall) showStayTuned() else showCallInvite()
                                View.VISIBLE
                            }
                        binding!!.emptyView.visibility =
                            if (canStartCall && partnerCanStartCall) View.GONE else View.VISIBLE
                        // Subscribers start the call right away; everyone else registers consent
                        // through toggleCall.
                        binding!!.videoYes.setOnClickListener {
                            if (args.hasSubscription) {
                                startCall()
                            } else {
                                toggleCall()
                            }
                        }
                        binding!!.videoNotNow.setOnClickListener {
                            binding!!.videoChatParent.visibility = View.GONE
                        }
                        binding!!.videoClose.setOnClickListener {
                            binding!!.videoChatParent.visibility = View.GONE
                        }
                        binding!!.downIcon.setOnClickListener {
                            toggleInfoSection()
                        }
                        binding!!.videoChangeAnswer.setOnClickListener {
                            toggleCall()
                        }
                        // The active icon needs both consents and a subscription; every other case
                        // gets the grey icon.
                        if (canStartCall && partnerCanStartCall && args.hasSubscription) {
                            binding!!.videoChatIcon.setImageResource(
                                if (homeViewModel.isAudioCall) {
                                    R.drawable.audio_call_active
                                } else {
                                    R.drawable.video_active
                                }
                            )
                        } else {
                            binding!!.videoChatIcon.setImageResource(
                                if (homeViewModel.isAudioCall) {
                                    R.drawable.audio_call_grey
                                } else {
                                    R.drawable.video_nonactive
                                }
                            )
                        }
                        // The icon shows when both sides agreed, or when the user has premium, a
                        // top-up or a subscription. This assignment replaces the VISIBLE set at
                        // the top of this branch.
                        binding!!.videoChatIcon.visibility =
                            if ((canStartCall && partnerCanStartCall) || homeViewModel.isPremium || homeViewModel.hasTopUp || args.hasSubscription) View.VISIBLE else View.GONE
                    }
                }
                // The listener is set for every existing chat, whatever the mode and even when the
                // icon is hidden.
                binding!!.videoChatIcon.setOnClickListener(ChatRequestClickListener(this))
                fetchFirebaseAuth()
                binding!!.sendButton.setOnClickListener {
                    sendTypedMessage()
                }
            }
            // In both the new and existing branches, the play trivia button goes through onRetry,
            // which checks args.canStartTrivia.
            binding!!.playTrivia.setOnClickListener {
                onRetry()
            }
        }
    }

    /**
     * Any previous trivia session in the shared model is cleared before the trivia screen opens
     * for this partner and conversation.
     */
    fun openTrivia() {
        homeViewModel.triviaSession = null
        val chatArgs = TriviaDirections(
            false, false, true, args.partnerRefId, args.conversationId, false
        )
        navController.navigate(chatArgs)
    }

    /**
     * Per-view cleanup: the timer, the binding, the adapter's audio and, for existing chats,
     * whichever database listeners were created. The isInitialized checks cover views destroyed
     * before setupChatList ran, for example when sign-in failed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reconnectTimer?.cancel()
        reconnectTimer = null
        binding = null
        if (::chatAdapter.isInitialized) {
            chatAdapter.releaseAudio()
        }
        if (isNewChat.not()) {
            if (::firebaseQuery.isInitialized) {
                if (::firebaseChildEventListener.isInitialized) {
                    firebaseQuery.removeEventListener(firebaseChildEventListener)
                }
                if (::valueEventListener.isInitialized) {
                    firebaseQuery.removeEventListener(valueEventListener)
                }
            }
        }
    }

    /**
     * The activity window is shared, so light status bar icons and this screen's status bar colour
     * are applied again each time it resumes.
     */
    override fun onResume() {
        super.onResume()
        WindowInsetsControllerCompat(
            requireActivity().window, binding!!.root
        ).isAppearanceLightStatusBars = true
        requireActivity().window.statusBarColor = ResourcesCompat.getColor(
            resources,
            R.color.f_six, null
        )

    }
}
