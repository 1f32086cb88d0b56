/*
 * Runs onboarding as an ordered list of stages inside a child navigation host: each ApplicationNav
 * pairs a condition on the view model's stage token and the profile with a destination, a
 * selection callback and an argument factory. Every change to the shared profile LiveData makes
 * navigateToNextStage show the first stage whose condition holds; when none holds, the profile is
 * sent through updateProfile. Selection callbacks fill a profile field and republish the profile,
 * which drives the next step. The profile is saved as JSON when the view is destroyed and restored
 * when the view model has no first name.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.directions.WebView
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.FieldSelectorFragmentArgument
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.brirafen.app.data.model.applicationFields.Community
import com.brirafen.app.databinding.OnboardingFragmentBinding
import app.network.connectivity.NetworkRefreshListener
import app.media.ApplicationFieldsFlow
import app.billing.AppInfoProvider
import app.billing.EventLogger
import app.onboarding.stages.ApplicationFieldsHandler
import app.onboarding.stages.ApplicationNav
import app.onboarding.stages.FieldSelectorFragmentArgs
import app.onboarding.stages.FlagSetter
import app.onboarding.stages.IndexCallback
import app.onboarding.stages.BaseOnboardingFragment
import app.onboarding.stages.OnboardingFragmentArgs
import app.onboarding.stages.OnboardingNextClickListener
import app.onboarding.stages.OnboardingSubmitAction
import app.onboarding.stages.UpdateProfileHandler
import app.billing.sendEmail
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.OnboardingViewModel
import com.google.gson.Gson
import com.neetho.app.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingFragment : BaseOnboardingFragment(R.layout.onboarding_fragment) {
    /**
     * Holds the saved profile JSON and the stage token; it is public because SettleSelector writes
     * the token through this fragment.
     */
    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var appInfo: AppInfoProvider

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * The Community stage reads this list both for the names it shows and for the item that a
     * position selects, so both must see the same list.
     */
    var communities: List<Community> = emptyList()

    private var _binding: OnboardingFragmentBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView; outside that window the !! throws.
     */
    val binding get() = _binding!!

    private val onboardingViewModel: OnboardingViewModel by viewModels()

    /**
     * Shared with the activity and with the stage callbacks, which republish the profile through
     * it; it also carries the stage token that the stage conditions compare.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Order matters: navigateToNextStage takes the first stage whose condition holds, and that
     * stage's index drives the progress bar.
     */
    var stages = mutableListOf<ApplicationNav>()

    private var firstNavigation = true

    /**
     * While this is null, a profile change that matches no stage requests application fields
     * instead of navigating.
     */
    var applicationFields: ApplicationFields? = null

    // Stage that is currently shown in the child navigation host
    private var currentStage: ApplicationNav? = null

    /**
     * Overwritten with the shown stage's index on each navigation.
     */
    var currentIndex = 1

    lateinit var navController: NavController

    val args: OnboardingFragmentArgs by navArgs()

    var isFirstLoad = true

    /**
     * Gson writes a null profile as the text null, which reads back as null, so the restore in
     * onViewCreated skips it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val userProfileString = Gson().toJson(homeViewModel.profileLiveData.value)
        dataStore.setValue(DataStore.USER_PROFILE, userProfileString)
        _binding = null
    }

    private lateinit var childNavController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        _binding = OnboardingFragmentBinding.bind(view)
        navController=findNavController()

        homeViewModel.loadingState.observe(viewLifecycleOwner, FlagSetter(this))

        homeViewModel.isActive=args.useFirebaseFaceRecognition


        lifecycleScope.launch {
            // An install with nothing stored starts at general_information_stage_1, the token that
            // the Basic Info stage waits for.
            homeViewModel.token =
                dataStore.getValue(DataStore.APPLICATION_STAGE, "general_information_stage_1") as String

            val json =
                (dataStore.getValue(DataStore.USER_PROFILE, "") as String)
            // An empty string means nothing is stored. The stored profile fills in while the view
            // model holds the graph's empty one (no basic info yet, as after a restart); the
            // stages are rebuilt on it, so they read the draft.
            if (json != "") {
                if (homeViewModel.profileLiveData.value?.general_information?.first_name == null) {
                    // Passing applicationFields keeps the field stages if the fields are already
                    // loaded; with null, only the three token stages are rebuilt.
                    Gson().fromJson(json, Profile::class.java)?.let { draft ->
                        buildStages(applicationFields, draft)
                        homeViewModel.profileLiveData.value = draft
                    }
                }
            }
        }

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.child_nav_host_fragment) as NavHostFragment
        childNavController = navHostFragment.findNavController()
        // The child graph is set again with onboardingRootFragment as its start, so every stage is
        // navigated to from that root.
        val graph = childNavController.graph
        graph.setStartDestination(R.id.onboardingRootFragment)
        childNavController.setGraph(graph,null)


        homeViewModel.dataHelper=object :
            NetworkRefreshListener {
            override fun refresh() {
                val zendeskUrl = homeViewModel.zendeskUrl
                // With no help-centre URL, an email draft is opened whose body carries the app
                // version, SDK level, device name and the current date as dd-MMM-yyyy; otherwise
                // the URL opens in a web view.
                if (zendeskUrl.isNullOrEmpty()) sendEmail(requireContext(),
                    "Support",
                    "\n\n\n\nDo not erase the information below -\n${"\nApp version:  ${appInfo.getAppVersion()}"}" +
                            "\nAndroid version:  ${Build.VERSION.SDK_INT}" +
                            "\nDevice:  ${appInfo.getDeviceName()}" +
                            "\nDate: " +
                            " " +
                            "${
                                SimpleDateFormat("dd-MMM-yyyy").format(
                                    Calendar.getInstance().time
                                )
                            } " +
                            "\n",
                    getString(R.string.team_email)
                )
                else
                    navController.navigate(WebView(homeViewModel.zendeskUrl!!))
            }
        }

        // Starts with only the three token-driven stages. The !! requires the activity's view
        // model to hold a profile before this view is created.
        buildStages(
            null,
            homeViewModel.profileLiveData.value!!
        )

        // LiveData delivers the current profile once the view lifecycle starts, so this observer
        // also performs the first navigation.
        homeViewModel.profileLiveData.observe(viewLifecycleOwner) {
            val stage =
                stages.firstOrNull { it.condition.invoke() }
            if (stage == null) {
                // When no stage matches and fields are missing, ApplicationFieldsHandler gets the
                // fetched fields; in every other case navigateToNextStage either shows the
                // matching stage or submits the profile.
                if (applicationFields == null)
                    ApplicationFieldsFlow(onboardingViewModel.repository.getApplicationFields())
                        .asLiveData()
                        .observe(viewLifecycleOwner, ApplicationFieldsHandler(this@OnboardingFragment))
                else navigateToNextStage()
            } else navigateToNextStage()
        }

        binding.letsGoButtonInside.setOnClickListener(OnboardingNextClickListener(this))


    }

    fun navigateToNextStage() {
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setEnterAnim(R.anim.slide_in_from_right)
            .setExitAnim(R.anim.slide_out_to_left)
            .setPopEnterAnim(R.anim.slide_in_from_left)
            .setPopExitAnim(R.anim.slide_out_to_left)
            .build()
        // Conditions are evaluated again in list order. If none holds, the elvis branch sends the
        // current profile through updateProfile and UpdateProfileHandler handles the result.
        currentStage = stages.firstOrNull { it.condition.invoke() }
        currentStage?.let { stage ->
            currentIndex = stages.indexOf(stage)
            val index = stages.indexOf(stage)
            // The first stages are not counted in the progress bar
            if (index >= 3) {
                binding.progressBar.visibility = View.VISIBLE
                // Integer percentage of the list size: with 11 stages (3 token stages plus 8 field
                // stages), index 3 gives 3*100/11 = 27, and the last index, 10, gives 90.
                binding.progressBar.progress = index * 100 / stages.size
            }
            // The first stage is shown without options, so it has no slide animation; later stages
            // slide in, and single-top keeps at most one copy of the shared fieldSelectorFragment
            // destination on top of the back stack.
            if (firstNavigation) {
                childNavController.navigate(stage.destination, stage.arguments.invoke(), null)
                firstNavigation = false
            } else {
                childNavController.navigate(stage.destination, stage.arguments.invoke(), navOptions)
            }
        } ?: onboardingViewModel.updateProfile(homeViewModel.profileLiveData.value!!)
            .observe(viewLifecycleOwner, UpdateProfileHandler(this, true))
    }

    /**
     * Replaces the whole stage list. Conditions and callbacks capture this profile object rather
     * than reading the LiveData, so a different Profile instance needs a rebuild, as the restore
     * path does.
     */
    fun buildStages(
        fields: ApplicationFields?,
        profile: Profile
    ) {
        stages = mutableListOf(

            ApplicationNav(
                "Basic Info",
                {
                    // Tokens are compared as exact strings; the three token stages depend only on
                    // the token, not on the profile.
                    homeViewModel.token == "general_information_stage_1"
                }, R.id.basicInfoFragment
            ),
            ApplicationNav(
                "UnderAge",
                {
                    homeViewModel.token == "underage"

                }, R.id.underAgeFragment2
            ),
            ApplicationNav(
                "Photo",
                {
                    homeViewModel.token == "photos"

                }, R.id.photoFragment
            )
        )
        // Field stages exist only once fields are given, and each waits for
        // general_information_stage_2 and an unset field, so they are shown in list order.
        if (fields != null) {
            // Heights run from 4'0" to 7'11" and then only 8'0": 4 × 12 + 1 = 49 labels, so
            // position 0 is 4'0" and position 48 is 8'0".
            val heightOptions = (4..8).flatMap { feet ->
                (0..(if (feet == 8) 0 else 11)).map { inches ->
                    "$feet'$inches\""
                }
            }
            stages.addAll(
                listOf(
                    ApplicationNav(
                        "Height",
                        {
                            // An empty heightString means the height is unset, unlike the other
                            // fields, which use null.
                            homeViewModel.token == "general_information_stage_2" &&
                                    profile.general_information.heightString == ""
                        },
                        R.id.fieldSelectorFragment,HeightSelector(profile, heightOptions,this@OnboardingFragment),
                        HeightOptions(heightOptions)
                    ),

                    ApplicationNav(
                        "Relationship Status",
                        {
                            homeViewModel.token == "general_information_stage_2" &&
                                    profile.general_information.relationship_status == null
                        },
                        R.id.fieldSelectorFragment, RelationshipSelector(profile, fields,this@OnboardingFragment),
                        RelationshipOptions(fields)
                    ),
                    ApplicationNav(
                        "Faith",
                        {
                            homeViewModel.token == "general_information_stage_2" &&
                                    profile.general_information.faith == null
                        },
                        R.id.fieldSelectorFragment, { position ->
                            val params = HashMap<String, String>()
                            // Reads the fragment's applicationFields rather than fields, so that
                            // property must be non-null when a faith is picked; communities for
                            // that faith are then fetched and OnboardingSubmitAction handles them.
                            params["faith_id"] = applicationFields!!.faiths[position].id.toString()
                            params["call_type"] = "application"
                            onboardingViewModel.repository.getCommunities(params).asLiveData()
                                .observe(viewLifecycleOwner, OnboardingSubmitAction(this, profile, position))
                        },
                        FaithOptions(fields)
                    ),
                    ApplicationNav(
                        "Community",
                        {
                            homeViewModel.token == "general_information_stage_2" &&
                                    profile.general_information.community == null
                        },
                        R.id.fieldSelectorFragment, { i ->
                            if (communities.isNotEmpty()) {
                                // With an empty list the profile is republished unchanged,
                                // community stays null and the Community stage matches again.
                                profile.general_information.community = communities[i]
                            }
                            homeViewModel.profileLiveData.value=profile
                        },
                        {
                            // Arguments are built only when navigating, so they use whatever
                            // communities holds at that moment.
                            val argument = FieldSelectorFragmentArgument(
                                R.drawable.blob_community,
                                "Your community",
                                communities.map { it.name }
                            )
                            FieldSelectorFragmentArgs(argument).toBundle()
                        }
                    ),
                    ApplicationNav(
                        "Mother tongue",
                        {
                            homeViewModel.token == "general_information_stage_2" &&
                                    profile.general_information.language == null
                        },
                        R.id.fieldSelectorFragment, LanguageSelector(profile, fields,this@OnboardingFragment),
                        MotherTongueOptions(fields)
                    ),
                    ApplicationNav(
                        "Smoking",{ homeViewModel.token == "general_information_stage_2" &&
                                profile.general_information.smoking == null},R.id.fieldSelectorFragment,SmokingSelector(profile, fields,this@OnboardingFragment),SmokingOptions(fields)
                    ),
                    ApplicationNav(
                        "Drinking",{ homeViewModel.token == "general_information_stage_2" &&
                                profile.general_information.drinking == null},R.id.fieldSelectorFragment,DrinkingSelector(profile, fields,this@OnboardingFragment),
                        DrinkingOptions(fields)
                    ),
                    ApplicationNav(
                        "Settle Down",{ homeViewModel.token == "general_information_stage_2" &&
                                profile.general_information.settle == null},R.id.fieldSelectorFragment,SettleSelector(profile, fields,this@OnboardingFragment),
                        SettleOptions(fields)
                    ),


                )
            )
        }
        // Routes positions reported through the view model to the shown stage's callback; with no
        // stage shown, or a stage without a callback, the position is ignored.
        homeViewModel.imageHelper=object: IndexCallback{
            override fun onIndex(position: Int) {
                currentStage?.callback?.invoke(position)
            }

        }
    }

    companion object {
        // Read (and ignored) by the Java listeners of the stages.
        const val DEFAULT_INDEX = 0
    }
}
