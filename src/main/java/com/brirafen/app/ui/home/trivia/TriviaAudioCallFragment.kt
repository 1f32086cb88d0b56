/*
 * Runs one trivia audio call: the Agora engine carries the voice, while a realtime database
 * listener on the current round's node drives the game. onViewCreated seeds the questions from the
 * navigation arguments, starts watching the first round's node and then joins the channel. When
 * both start flags appear, updateCallState shows the rules, and showQuestion steps through the
 * list, with reveal or skipRound advancing the shared round counter. finishRound saves the scores
 * and moves the listener to the next round's node, and endCall tears the call down once. The
 * question timer, revealedQuestion and roundStarted keep late or repeated snapshots from advancing
 * the game twice.
 */
package com.brirafen.app.ui.home.trivia

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.loadImage
import app.network.connectivity.TriviaAnswerListener
import app.trivia.ui.nav.AudioCallDismissClickListener
import app.trivia.ui.nav.AudioCallNextRoundClickListener
import app.trivia.ui.nav.AudioCallSkipClickListener
import app.trivia.ui.nav.AudioCallStartClickListener
import app.trivia.ui.nav.AudioCallUpdateRunnable
import app.trivia.ui.nav.AudioMuteClickListener
import app.trivia.ui.nav.AudioPermissionCallback
import app.trivia.ui.nav.BaseAudioCallFragment
import app.trivia.ui.nav.CallCountdownTimer
import app.trivia.ui.nav.RemoteAudioMutedRunnable
import app.trivia.ui.nav.SetCallReadyFlag
import app.trivia.ui.nav.TriviaAnswersAdapter
import app.trivia.ui.nav.TriviaAudioCallFragmentArgs
import app.trivia.ui.nav.TriviaAudioCallSlideInRunnable
import app.ui.binding.VideoCallBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.TwoButtonSheet
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.response.trivia.Answer
import com.brirafen.app.data.response.trivia.Question
import com.brirafen.app.viewmodels.HomeViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.neetho.app.R
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The trivia audio call (R.id.start_trivia_audio_call). Both players join the call and tap
 * Start; each side's flag sits in the realtime database under trivia/<conversation>/<round>, and
 * the round begins once both are set. A round is the seven questions of the server's list, 15 s
 * each: each side's answer is stored beside the question, and both are shown once both are in.
 * After a round the scores show and another round may start within 30 s; three rounds at most.
 */
class TriviaAudioCallFragment : BaseAudioCallFragment(R.layout.fragment_trivia_audio_call), TriviaAnswerListener {

    val args: TriviaAudioCallFragmentArgs by navArgs()
    val viewModel: TriviaAudioCallViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    @Inject
    lateinit var dataStore: DataStore
    @Inject
    lateinit var triviaResultDialog: TwoButtonSheet
    /**
     * Nulled in onDestroyView. Delayed posts, timers and database callbacks read it through null
     * checks, so they stop once the view is gone.
     */
    @JvmField var binding: VideoCallBinding? = null
    lateinit var navController: NavController
    /**
     * Assigned only when startAudioCall gets past RtcEngine.create without throwing, so every use
     * outside that method checks isInitialized first.
     */
    lateinit var rtcEngine: RtcEngine
    /**
     * The node of the current round; moves on with each round played.
     */
    lateinit var firebaseRoot: DatabaseReference
    @JvmField var genericDialog: GenericBottomDialog? = GenericBottomDialog()
    @JvmField var isMuted = false
    /**
     * This user's gender, for the partner's pronoun in the muted banner.
     */
    @JvmField var gender: String? = null
    /**
     * Handed to the answers adapter when it is created. reveal reads is_correct from this list to
     * score both picks.
     */
    @JvmField val answerList: MutableList<Answer> = ArrayList()
    @JvmField var selectedAnswer: Answer? = null
    @JvmField var ownScore = 0
    @JvmField var partnerScore = 0
    /**
     * The question being asked, from 1.
     */
    @JvmField var round = 1
    /**
     * Rounds finished in this call.
     */
    @JvmField var roundCount = 0
    /**
     * The server's number of the round being played.
     */
    var roundNumber = 0
    /**
     * Copied from the navigation arguments. showQuestion reads entry round - 1, so with seven
     * questions round runs from 1 to 7, and 8 ends the round.
     */
    var questionList: List<Question> = emptyList()
    var onUserReadyForCall = true
    var remoteVideoImage = ""
    var localVideoImage = ""
    /**
     * Started by finishRound and cancelled once the next round begins, the call ends or the view
     * is destroyed.
     */
    val countDownTimerCall = CallCountdownTimer(this, 1000L)
    lateinit var answersAdapter: TriviaAnswersAdapter
    /**
     * One timer per question. A new question, a reveal, a skip, the round's end and teardown all
     * cancel it, so an old timer does not fire skipRound for a later question.
     */
    private var questionTimer: CountDownTimer? = null
    /**
     * Reset by watchRound for each node, so updateCallState runs once per round even though every
     * later change to the node fires onDataChange again.
     */
    private var roundStarted = false
    /**
     * The question whose answers were last revealed or skipped. It keeps repeated snapshots for
     * the same question from revealing, and scoring, twice.
     */
    private var revealedQuestion = 0
    /**
     * Set by the first endCall, so later calls from the partner-left sheet, the timeout or a
     * failed join do nothing.
     */
    private var isEnded = false
    /**
     * Kept so that watchRound and onDestroyView can detach it from the node it was added to.
     */
    private var roundListener: ValueEventListener? = null
    /**
     * Empty when the home view model has no ref. It serves as this side's key in the answers map.
     */
    private val ownRefId: String get() = homeViewModel.ref ?: ""

    /**
     * Registered as a property because result launchers must be registered before the fragment is
     * started. It is launched only when a permission is missing.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            AudioPermissionCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = VideoCallBinding.bind(view)
        this.binding = binding
        navController = NavHostFragment.findNavController(this)
        remoteVideoImage = args.partnerAvatar
        // Falls back to the home view model's avatar, then to an empty string, when the arguments
        // carry no avatar.
        localVideoImage = args.ownAvatar.ifEmpty { homeViewModel.avatar ?: "" }
        questionList = args.questionList.toList()
        roundNumber = args.roundNumber
        // Watches node 1 from the start, since roundCount is still 0. A start flag the partner has
        // already stored therefore arrives with the listener's first snapshot.
        watchRound()

        // The outgoing view stays up until both sides have started. Every game layout starts
        // hidden, and updateCallState or showQuestion brings them in.
        binding.outgoingCallView.visibility = View.VISIBLE
        binding.ongoingAudioCallView.visibility = View.GONE
        binding.layoutQuiz.visibility = View.GONE
        binding.layoutRules.visibility = View.GONE
        binding.layoutSuccess.visibility = View.GONE
        binding.layoutTimer.visibility = View.GONE
        binding.imageTimeup.visibility = View.GONE
        binding.textViewHowToPlay.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the view's space, so showing it later does not shift
        // the layout.
        binding.textViewMute.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.GONE
        binding.partnerAvatarOutgoing.loadImage(remoteVideoImage)
        binding.partnerNameOutgoing.text = args.partnerName
        binding.textViewTrivia.text = "TRIVIA"

        answersAdapter = TriviaAnswersAdapter(requireContext(), answerList, this, localVideoImage,
            remoteVideoImage, ownRefId, ownRefId)
        binding.recyclerViewQuiz.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewQuiz.adapter = answersAdapter

        binding.buttonStartTrivia.setOnClickListener(AudioCallStartClickListener(this, binding))
        binding.cancelCallOutgoing.setOnClickListener(AudioCallDismissClickListener(this))
        binding.endOngoingCall.setOnClickListener(AudioCallDismissClickListener(this))
        binding.toggleMic.setOnClickListener(AudioMuteClickListener(this))
        binding.buttonStartAnother.setOnClickListener(AudioCallNextRoundClickListener(this))
        binding.layoutTimer.setOnClickListener(AudioCallSkipClickListener(this))

        homeViewModel.loadingState.observe(viewLifecycleOwner, Observer(SetCallReadyFlag(this)))
        // Read asynchronously, so gender stays null until the store answers.
        lifecycleScope.launch {
            gender = dataStore.getValue(DataStore.OWN_GENDER, "")
        }

        // Joins at once only when both permissions are already granted; otherwise the launcher
        // asks and its callback takes over. startAudioCall runs last, after navController is set,
        // because its failure path calls endCall, which navigates up.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startAudioCall()
        } else {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the screen is kept on only while the fragment is started.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches from the current round node first, so no snapshot reaches onRoundChanged after
        // the view is gone. RtcEngine.destroy then releases the engine created in startAudioCall.
        roundListener?.let { firebaseRoot.removeEventListener(it) }
        questionTimer?.cancel()
        countDownTimerCall.cancel()
        RtcEngine.destroy()
        binding = null
    }

    /**
     * Listens to the node of the round about to be played (trivia/<conversation>/<round>).
     */
    fun watchRound() {
        // Must run before firebaseRoot is reassigned, because the listener is removed from the
        // reference it was added to. On the first call roundListener is null, so the uninitialised
        // firebaseRoot is never read.
        roundListener?.let { firebaseRoot.removeEventListener(it) }
        roundStarted = false
        // The node number is roundCount + 1: node 1 for the first round, and node 2 after
        // finishRound has raised roundCount to 1.
        firebaseRoot = FirebaseDatabase.getInstance().reference.child("trivia")
            .child(args.conversationId).child((roundCount + 1).toString())
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A snapshot whose value is missing or is not a map, such as a node not yet
                // written, is ignored.
                onRoundChanged(snapshot.value as? Map<*, *> ?: return)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        }
        roundListener = listener
        firebaseRoot.addValueEventListener(listener)
    }

    /**
     * Called for every change anywhere under the round node, so it must tolerate the same data
     * arriving again.
     */
    private fun onRoundChanged(round: Map<*, *>) {
        if (binding == null) return
        // The flags are compared with == true, so a missing flag, or one stored as anything but a
        // boolean, counts as not started. The return skips reading answers from the snapshot that
        // starts the round.
        if (!roundStarted && round["has_initiator_started_call"] == true && round["has_receiver_started_call"] == true) {
            roundStarted = true
            // Goes through the activity's main thread because updateCallState changes views.
            requireActivity().runOnUiThread(AudioCallUpdateRunnable(this))
            return
        }
        // Reads only answers/q<round>/<refId> for the question being asked. Answers stored under
        // an earlier question are no longer looked at once round has moved on.
        val answers = (round["answers"] as? Map<*, *>)?.get("q${this.round}") as? Map<*, *> ?: return
        // The database returns integers as Long, hence Number.toInt. Own may still be missing
        // here, but partner's answer is required to go on.
        val own = (answers[ownRefId] as? Number)?.toInt()
        val partner = (answers[args.partnerRefid] as? Number)?.toInt() ?: return
        // The partner's pick reaches the adapter as soon as it is stored, before this side has
        // answered.
        answersAdapter.selectedPartnerAnswerId = partner
        // Example: on question 3 with both answers stored and revealedQuestion at 2, reveal runs
        // once and sets revealedQuestion to 3, so the next snapshot for q3 changes nothing.
        if (own != null && revealedQuestion != this.round) {
            reveal(own, partner)
        }
    }

    fun startAudioCall() {
        try {
            rtcEngine = RtcEngine.create(requireActivity().baseContext, args.appId, engineEventHandler)
            // uid arrives as a string. A value that is not an int becomes 0, which Agora takes as
            // a request to assign a uid itself.
            rtcEngine.joinChannel(args.token, args.channelName, "Extra Optional Data", args.uid.toIntOrNull() ?: 0)
        } catch (e: Exception) {
            // Any failure while creating the engine or joining ends the game through endCall,
            // which also leaves the screen.
            Log.e("TAG", Log.getStackTraceString(e))
            Toast.makeText(requireContext(), "Could not connect the call", Toast.LENGTH_LONG).show()
            endCall()
        }
    }

    fun setLocalVideoEnabled(enabled: Boolean) {
        // Does nothing when the engine was never created.
        if (::rtcEngine.isInitialized) rtcEngine.enableLocalVideo(enabled)
    }

    /**
     * Both players have started the round: the call view comes in with the rules, then the first
     * question.
     */
    fun updateCallState() {
        val binding = binding ?: return
        hideLoading()
        countDownTimerCall.cancel()
        binding.layoutSuccess.visibility = View.GONE
        // The first round slides the call view in. Later rounds find the view already showing, so
        // they put up the rules and help text directly.
        if (binding.ongoingAudioCallView.visibility != View.VISIBLE) {
            TriviaAudioCallSlideInRunnable(this).run()
        } else {
            binding.layoutRules.visibility = View.VISIBLE
            binding.textViewHelp.text = args.helpText
        }
        // finishRound leaves round past the last question, so each new round starts again from
        // question 1.
        round = 1
        // The rules show for 3 s. The check on this.binding drops the step if the view has gone in
        // the meantime.
        binding.root.postDelayed({
            this.binding?.let {
                it.layoutRules.visibility = View.GONE
                it.textViewHowToPlay.visibility = View.GONE
                showQuestion()
            }
        }, 3000L)
    }

    fun showQuestion() {
        val binding = binding ?: return
        // An empty question list finishes the round at once, since round 1 already exceeds a size
        // of 0.
        if (round > questionList.size) {
            finishRound()
            return
        }
        val question = questionList[round - 1]
        // Cleared so that a pick from the previous question does not carry over.
        selectedAnswer = null
        binding.layoutQuiz.visibility = View.VISIBLE
        binding.layoutTimer.visibility = View.VISIBLE
        binding.imageTimeup.visibility = View.GONE
        binding.textViewQuestion.text = question.question
        binding.textViewCount.text = "$round/${questionList.size}"
        answersAdapter.updateAnswers(question.answers)
        questionTimer?.cancel()
        // Each question gets 15 s, ticking every second. The label shows whole seconds left,
        // rounded down, so 9400 ms shows 9. On finish the time-up image shows and skipRound moves
        // on without a reveal.
        questionTimer = object : CountDownTimer(15_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                this@TriviaAudioCallFragment.binding?.textViewTimer?.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                this@TriviaAudioCallFragment.binding?.imageTimeup?.visibility = View.VISIBLE
                skipRound()
            }
        }.start()
    }

    override fun onAnswerSelected(answer: Answer) {
        selectedAnswer = answer
        answersAdapter.selectedOwnAnswerId = answer.answer_id
        // Stored as answers/q<round>/<own ref> under the current round's node. The value listener
        // on both sides then sees it and reveals once the partner's answer is there too.
        firebaseRoot.child("answers").child("q$round").child(ownRefId).setValue(answer.answer_id)
    }

    /**
     * Both answers are in: the right answer and both picks show, the scores count, and the next
     * question follows after 2 s.
     */
    private fun reveal(own: Int, partner: Int) {
        // Marked first, so snapshots arriving during the 2 s pause do not reveal this question
        // again.
        revealedQuestion = round
        questionTimer?.cancel()
        answersAdapter.selectedOwnAnswerId = own
        answersAdapter.selectedPartnerAnswerId = partner
        answersAdapter.notifyDataSetChanged()
        // A pick scores when its id is among the answers flagged is_correct in answerList.
        val correct = answerList.filter { it.is_correct }.map { it.answer_id }
        if (own in correct) ownScore++
        if (partner in correct) partnerScore++
        val question = round
        binding?.root?.postDelayed({
            if (this.round == question) {
                this.round++
                showQuestion()
            }
        }, 2000L)
    }

    /**
     * Moves on to the next question without waiting for the answers.
     */
    fun skipRound() {
        questionTimer?.cancel()
        // Marks the skipped question as done before moving on. round then points at the next
        // question, whose answers are read afresh.
        revealedQuestion = round
        round++
        showQuestion()
    }

    /**
     * The round is over: the scores show and are saved, and another round may start within 30 s.
     */
    fun finishRound() {
        val binding = binding ?: return
        questionTimer?.cancel()
        // Raised before the texts are set and before watchRound, which uses it to pick the next
        // node.
        roundCount++
        binding.layoutQuiz.visibility = View.GONE
        binding.layoutTimer.visibility = View.GONE
        binding.layoutSuccess.visibility = View.VISIBLE
        binding.textViewSuccess.text = "Round $roundCount complete"
        binding.textViewResult.text = "You $ownScore - $partnerScore ${args.partnerName}"
        binding.buttonStartAnother.isEnabled = true
        // After the third finished round, roundCount is 3 and the button reads End call.
        binding.buttonStartAnother.text = if (roundCount < 3) "Play another round" else "End call"
        // asLiveData only runs the request while the LiveData has an active observer. The empty
        // observer is therefore what sends it, for as long as the view lives.
        viewModel.repository.saveTriviaResults(hashMapOf<String, Any>(
            "conversation_id" to args.conversationId,
            "request_id" to args.requestId,
            "round_number" to roundNumber,
            "own_score" to ownScore,
            "partner_score" to partnerScore
        )).asLiveData().observe(viewLifecycleOwner) { }
        // Moves the listener to the next round's node and starts the between-rounds countdown.
        watchRound()
        countDownTimerCall.start()
    }

    /**
     * Nobody started another round within 30 s.
     */
    fun onCallTimeout() {
        endCall()
    }

    fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * Tells the server the game is over, leaves the channel and closes the screen.
     */
    fun endCall() {
        // Only the first call goes past this check.
        if (isEnded) return
        isEnded = true
        questionTimer?.cancel()
        countDownTimerCall.cancel()
        // Sent through an observed LiveData, in the same way as the results save.
        viewModel.repository.endTrivia(hashMapOf<String, Any>(
            "conversation_id" to args.conversationId,
            "request_id" to args.requestId
        )).asLiveData().observe(viewLifecycleOwner) { }
        // The engine exists only if startAudioCall got far enough to create it.
        if (::rtcEngine.isInitialized) {
            rtcEngine.leaveChannel()
        }
        navController.navigateUp()
    }

    /**
     * The partner left the call: the result sheet says so, and either button leaves too.
     */
    private fun onPartnerLeft() {
        // Ignored once the call has ended or the view is gone.
        if (isEnded || binding == null) return
        // Both buttons run the same leave action: dismiss the sheet if it is showing, then
        // endCall.
        val leave = {
            if (triviaResultDialog.isAdded) triviaResultDialog.dismiss()
            endCall()
        }
        triviaResultDialog.title = "${args.partnerName} has left the call"
        triviaResultDialog.leftButtonText = "Leave"
        triviaResultDialog.rightButtonText = "Ok"
        triviaResultDialog.onLeftClick = leave
        triviaResultDialog.onRightClick = leave
        // Shown only when not already added, so a second offline event reuses the sheet that is
        // already on screen.
        if (!triviaResultDialog.isAdded) triviaResultDialog.show(childFragmentManager, "Trivia Result")
    }

    /**
     * Engine callbacks may come off the main thread, so view work is posted to it.
     */
    val engineEventHandler = object : IRtcEngineEventHandler() {
        // Fires for any remote uid, and the handler does not compare it with anything.
        override fun onUserOffline(uid: Int, reason: Int) {
            activity?.runOnUiThread { onPartnerLeft() }
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            activity?.runOnUiThread(RemoteAudioMutedRunnable(uid, state, reason, this@TriviaAudioCallFragment))
        }

        override fun onError(err: Int) {
            // Engine errors are only logged.
            Log.i("AGORA", "$err")
        }
    }
}
