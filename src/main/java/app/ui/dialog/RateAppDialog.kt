/*
 * Runs a five-star rating prompt in which a tap fills in stars and records in DataStore that the
 * prompt was answered. Taps on stars one to three go to rate123Clicked, which after half a second
 * asks for feedback and shows an email button. Taps on stars four and five go to rate45Clicked,
 * which starts the in-app review flow and, after the same delay, shows a store button. The
 * feedback button builds an email with device and app version details, and the store button opens
 * the app's store page.
 */
package app.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager.NameNotFoundException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.billing.AppInfoProvider
import app.billing.dpToPx
import app.billing.sharedIndex
import app.ui.binding.RateAppBinding
import com.brirafen.app.data.dataStore.DataStore
import com.google.android.play.core.review.ReviewManagerFactory
import com.neetho.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RateAppDialog(var argument: String? = null) : HiltFilterFragment() {
    private var binding: RateAppBinding? = null

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var appInfo: AppInfoProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.rate_app_dialog, container, false)
    }

    private lateinit var navController: NavController
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = RateAppBinding.bind(view)
        navController = findNavController()

        // Each star's listener sets star images and then hands the tapped view on: stars 1 to 3 go
        // to rate123Clicked and stars 4 and 5 to rate45Clicked, which set the images again based
        // on the view id.
        binding!!.let { b ->
            b.rate1.setOnClickListener {
                b.rate1.setImageResource(R.drawable.purple_star)
                rate123Clicked(it)
            }
            b.rate2.setOnClickListener {
                b.rate1.setImageResource(R.drawable.purple_star)
                b.rate2.setImageResource(R.drawable.purple_star)
                rate123Clicked(it)
            }
            b.rate3.setOnClickListener {
                b.rate1.setImageResource(R.drawable.purple_star)
                b.rate2.setImageResource(R.drawable.purple_star)
                b.rate3.setImageResource(R.drawable.purple_star)
                rate123Clicked(it)
            }
            b.rate4.setOnClickListener {
                b.rate1.setImageResource(R.drawable.purple_star)
                b.rate2.setImageResource(R.drawable.purple_star)
                b.rate3.setImageResource(R.drawable.purple_star)

                b.rate4.setImageResource(R.drawable.purple_star)
                rate45Clicked(it)
            }
            b.rate5.setOnClickListener {
                b.rate1.setImageResource(R.drawable.purple_star)
                b.rate2.setImageResource(R.drawable.purple_star)
                b.rate3.setImageResource(R.drawable.purple_star)
                b.rate4.setImageResource(R.drawable.purple_star)

                b.rate4.setImageResource(R.drawable.purple_star)
                rate45Clicked(it)
            }
            b.feedback.setOnClickListener {
                val i = Intent(Intent.ACTION_SENDTO)
                i.setData(Uri.parse("mailto:")) // only email apps should handle this

                i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                // If the package lookup throws NameNotFoundException, the body reports the version
                // as N/A.
                val version = try {
                    requireContext().packageManager.getPackageInfo(
                        requireContext().packageName,
                        0
                    ).versionName
                } catch (e: NameNotFoundException) {
                    "N/A"
                }
                Log.d("AppInfo", "version:${version} ")
                // trimIndent strips the shared leading whitespace, so each line of the body starts
                // at the left margin; the tabs inside the lines stay.
                var deviceInfo = """
                                ================
                                Device	:	${Build.DEVICE}
                                Model	:	${Build.MANUFACTURER} ${Build.MODEL}
                                OS Version:	${Build.VERSION.RELEASE}
                                App Version:	${version}
                                ================
                               """.trimIndent()
                // add extra text
                i.putExtra(
                    Intent.EXTRA_TEXT,  deviceInfo
                )
                // When no app can take the intent, the tap does nothing instead of letting
                // startActivity throw ActivityNotFoundException.
                if (i.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(i)
                }
            }
            b.playStore.setOnClickListener {
                // The market: scheme opens the store app; when no activity handles it, the same
                // page is opened through its web address instead.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.app")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")
                        )
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Unlike the generic bottom dialog, this window is not stretched over the screen: its
        // width is sharedIndex less dpToPx(60, context), its height follows the content, and its
        // gravity is left at the default.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = sharedIndex - dpToPx(60, context)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                windowAnimations = R.style.DialogAnimation
            }
        }
    }

    /**
     * Fills stars by the tapped view's id: rate_3 fills three, rate_2 fills two and any other id
     * fills one. After 500 ms in lifecycleScope it shows the feedback message and button, hides
     * the original prompt and sets SHOW_LIKED_LOCK to true. The binding is read before the delay,
     * so the coroutine writes to the views that existed at tap time.
     */
    fun rate123Clicked(view: View) {
        val b = binding!!
        if (view.id == R.id.rate_3) {
            b.rate1.setImageResource(R.drawable.purple_star)
            b.rate2.setImageResource(R.drawable.purple_star)
            b.rate3.setImageResource(R.drawable.purple_star)
        } else if (view.id == R.id.rate_2) {
            b.rate1.setImageResource(R.drawable.purple_star)
            b.rate2.setImageResource(R.drawable.purple_star)
        } else {
            b.rate1.setImageResource(R.drawable.purple_star)
        }
        lifecycleScope.launch {
            delay(500)
            b.rateMessage.text = "Thank you. Please take a minute to tell us how we can improve."
            b.rateMessage.visibility = View.VISIBLE
            b.rateLine.visibility = View.VISIBLE
            b.messageText.visibility = View.GONE
            b.rateTheApp.visibility = View.GONE
            b.feedback.visibility = View.VISIBLE
            dataStore.setValue(DataStore.SHOW_LIKED_LOCK, true)
        }
    }


    /**
     * Fills four stars for rate_4 and five for any other view, and sets SHOW_LIKED_LOCK right away
     * rather than after a delay. It then asks Play for a review flow; only if that request
     * succeeds is the flow launched, and the dialog closes when it completes. If the request
     * fails, the dialog stays open with the store button shown.
     */
    fun rate45Clicked(view: View) {

        val b = binding!!
        b.rate1.setImageResource(R.drawable.purple_star)
        b.rate2.setImageResource(R.drawable.purple_star)
        b.rate3.setImageResource(R.drawable.purple_star)
        if (view.id == R.id.rate_4) {
            b.rate4.setImageResource(R.drawable.purple_star)
        } else {
            b.rate4.setImageResource(R.drawable.purple_star)
            b.rate5.setImageResource(R.drawable.purple_star)
        }
        dataStore.setValue(DataStore.SHOW_LIKED_LOCK, true)

        // With no attached activity the review flow is skipped, and the manager is built from the
        // application context when there is one.
        activity?.let { ctx ->
            val reviewManager = ReviewManagerFactory.create(ctx.applicationContext ?: ctx)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { _ ->
                if (request.isSuccessful) {
                    val flow = reviewManager.launchReviewFlow(ctx, request.result)
                    flow.addOnCompleteListener { _ ->
                        dismiss()
                    }
                }
            }
        }

        // launchWhenStarted suspends the block while the fragment is below STARTED, so the text
        // change waits until it is visible. The binding is read after the delay, so it must still
        // be set by then.
        lifecycleScope.launchWhenStarted {
            delay(500)
            val ab = binding!!
            ab.rateMessage.text =
                "Thank you! Could you take a minute to leave us a review on Google Play Store? \uD83D\uDE4F"
            ab.messageText.visibility = View.GONE
            ab.rateMessage.visibility = View.VISIBLE
            ab.rateLine.visibility = View.VISIBLE
            ab.rateTheApp.visibility = View.GONE
            ab.playStore.visibility = View.VISIBLE
        }
    }

    /**
     * Both take the tapped view, whose id decides how many stars get filled.
     */
    fun selectLowRating(view: View) = rate123Clicked(view)

    fun selectHighRating(view: View) = rate45Clicked(view)

    companion object {
        const val STYLE_NORMAL = 0
    }


}
