package com.brirafen.app.ui.onBoarding

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.onboarding.stages.BaseBasicInfoFragment
import app.onboarding.stages.BasicInfoResultHandler
import app.onboarding.stages.DobClickListener
import app.onboarding.stages.FormSubmitClickListener
import app.onboarding.stages.FormattedAddressHandler
import app.onboarding.stages.LiveDataLambdaObserver
import app.onboarding.stages.LocationButtonClickListener
import app.onboarding.stages.LocationCheckTimer
import app.onboarding.stages.LocationFailureListener
import app.onboarding.stages.LocationPermissionCallback
import app.onboarding.stages.LocationSettingsResultCallback
import app.onboarding.stages.OnboardingFlagHandler
import app.onboarding.stages.StateLambdaObserver
import app.onboarding.stages.SuccessLambdaListener
import app.ui.binding.SignupFormBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.TwoButtonDialogFragment
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.OnboardingViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.neetho.app.R
import java.util.Calendar

/**
 * First onboarding stage: first name, email, gender, date of birth and location. The form is
 * checked by FormSubmitClickListener, the age confirmed in a dialog, and SaveBasicInfoAction moves
 * the stage on.
 */
class BasicInfoFragment : BaseBasicInfoFragment(R.layout.signup_form_fragment) {

    lateinit var dataStore: DataStore

    // "All fields are mandatory" and invalid-email messages
    lateinit var invalidFieldValueDialog: GenericBottomDialog

    // "Are you N years old?" confirmation
    lateinit var geneicTwoBottonDialog: TwoButtonDialogFragment

    var _binding: SignupFormBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    val binding get() = _binding!!

    val homeViewModel: HomeViewModel by activityViewModels()

    val onboardingViewModel: OnboardingViewModel by viewModels()

    // Date of birth as picked; it seeds the picker again when it reopens
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    @JvmField
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    @JvmField
    var datePickerDialog: DatePickerDialog? = null

    @JvmField
    var clickEnabled = true

    // "Male" or "Female", from the two gender buttons
    @JvmField
    var gender: String? = null

    // Follows the online flag; saving is skipped while it is false
    var isAgeConfirmed = true

    var hasRequestedLocation = false

    @JvmField
    var hasLocationPermission = false

    val firstName: String get() = binding.firstName.text.toString()

    // The form asks for the first name only
    val lastName: String? = null

    val email: String get() = binding.email.text.toString()

    val dob: String get() = binding.dob.text.toString()

    val locationText: String get() = binding.location.text.toString()

    val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), LocationPermissionCallback(this)
    )

    // Resolves switched-off location settings
    @JvmField
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), LocationSettingsResultCallback(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = SignupFormBinding.bind(view)

        homeViewModel.loadingState.observe(viewLifecycleOwner, StateLambdaObserver(OnboardingFlagHandler(this)))

        binding.genderMale.setOnClickListener { selectGender("Male") }
        binding.genderFemale.setOnClickListener { selectGender("Female") }
        binding.dob.setOnClickListener(DobClickListener(this))
        binding.location.setOnClickListener(LocationButtonClickListener(this, binding))
        binding.next.setOnClickListener(FormSubmitClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun selectGender(value: String) {
        gender = value
        markGender(binding.genderMale, value == "Male")
        markGender(binding.genderFemale, value == "Female")
    }

    private fun markGender(view: TextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.list_item_selected)
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            view.background = null
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    /**
     * Checks that location is switched on; a switched-off setting is offered for resolution. The
     * timer fetches the location anyway if no answer has filled it in by then.
     */
    fun getUserLocation() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .build()
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(request)
            .addOnSuccessListener(SuccessLambdaListener(BasicInfoResultHandler(this)))
            .addOnFailureListener(LocationFailureListener(this))
        LocationCheckTimer(this, 5000L).start()
    }

    // Location settings are satisfied
    fun onPermissionResult() {
        updateLocation()
    }

    // The user switched location on from the resolution prompt
    fun onLocationEnabled() {
        updateLocation()
    }

    fun onLocationPermissionGranted() {
        hasRequestedLocation = true
        getUserLocation()
    }

    /**
     * Without location access the field is no longer required, so the form can still be sent.
     */
    fun showLocationDenied() {
        if (_binding != null) setLocationVisible(false)
    }

    fun setLocationVisible(visible: Boolean) {
        binding.locationContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sends the last known position to the server, which answers with a readable address.
     */
    @SuppressLint("MissingPermission")
    fun updateLocation() {
        if (_binding == null) return
        val context = requireContext()
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location: Location? = if (granted) {
            locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } else null
        if (location == null) {
            showLocationDenied()
            return
        }
        onboardingViewModel.repository.getFormattedLocation(location).asLiveData()
            .observe(viewLifecycleOwner, LiveDataLambdaObserver(FormattedAddressHandler(this)))
    }
}
