/*
 * Shows a web page with JavaScript and DOM storage enabled. A non-empty url argument is loaded
 * directly. Otherwise WebViewLoadRunnable chooses the page after the view is attached, guided by
 * useViewModelUrl. The chrome client turns JS alerts and confirms into native dialogs. File inputs
 * are answered through fileChooserHandler and fileChooserLauncher. The binding lives only between
 * onCreateView and onDestroyView, so callbacks read it null-safely.
 */
package com.brirafen.app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.callbacks.BaseWebViewFragment
import app.callbacks.FileChooserResultHandler
import app.callbacks.JsAlertConfirmListener
import app.callbacks.JsCancelClickListener
import app.callbacks.JsConfirmClickListener
import app.callbacks.UriArrayCallback
import app.callbacks.WebViewClickListener
import app.callbacks.WebViewLoadRunnable
import app.ui.binding.WebViewBinding
import com.brirafen.app.viewmodels.HomeViewModel

/**
 * In-app web page, reached by R.id.webView with the "url" argument (terms, privacy, support, FAQ).
 * Without a url it shows the view model's page (the Instagram reel page) once, then the app's
 * Instagram page. Back goes back in the page's history first.
 */
class WebViewFragment : BaseWebViewFragment() {

    /**
     * Used from outside the class to clear the flag once the view model's page has been loaded.
     */
    companion object {
        /** The view model's page has been shown; later loads take the default page. */
        @JvmStatic
        fun markViewModelUrlLoaded(fragment: WebViewFragment) {
            fragment.useViewModelUrl = false
        }
    }

    /**
     * Holds the Lazy delegate itself rather than the view model, so callers reach the
     * activity-scoped HomeViewModel through value.
     */
    @JvmField
    val viewModel = activityViewModels<HomeViewModel>()

    /**
     * Set in onViewCreated: true when the url argument is null or empty.
     */
    @JvmField
    var useViewModelUrl = false

    /**
     * Replaced on each file-chooser request. It holds the WebView's callback until the picker
     * returns.
     */
    @JvmField
    var fileChooserHandler: FileChooserHandler? = null

    /**
     * Null before onCreateView and after onDestroyView. Code that can run outside that window uses
     * safe calls.
     */
    var binding: WebViewBinding? = null

    /**
     * Registered as the fragment is constructed, which meets the result API's rule of registering
     * before the fragment starts. Results go to FileChooserResultHandler with this fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileChooserResultHandler(this) as ActivityResultCallback<ActivityResult>
    )

    /** A file input of the page waiting for the picker's answer. */
    class FileChooserHandler(
        @JvmField val host: WebViewFragment,
        @JvmField var filePathCallback: ValueCallback<Uri>?,
        @JvmField var cameraPhotoPath: String?
    ) {
        // Starts true for each new request.
        @JvmField
        var awaitingResult = true
    }

    /**
     * Throws IllegalStateException when the fragment is not attached.
     */
    fun getHostContext(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("url")
        // Both null and "" count as no url.
        useViewModelUrl = url.isNullOrEmpty()
        binding!!.backButton.setOnClickListener(WebViewClickListener(this))
        binding!!.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The safe call covers page events that arrive after the view is destroyed.
                    binding?.progressBar?.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding?.progressBar?.visibility = View.GONE
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                    // Not cancelable, so the JsResult is only settled by the OK button through
                    // JsAlertConfirmListener.
                    AlertDialog.Builder(requireContext()).setMessage(message)
                        .setPositiveButton(android.R.string.ok, JsAlertConfirmListener(result))
                        .setCancelable(false).show()
                    // Returning true tells the WebView that the app shows the dialog and will
                    // settle the result.
                    return true
                }

                override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                    // Confirm is settled by the OK or Cancel listener. Back and outside taps are
                    // disabled, so one of them always runs.
                    AlertDialog.Builder(requireContext()).setMessage(message)
                        .setPositiveButton(android.R.string.ok, JsConfirmClickListener(result))
                        .setNegativeButton(android.R.string.cancel, JsCancelClickListener(result))
                        .setCancelable(false).show()
                    return true
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // The array callback is wrapped in UriArrayCallback and cast to the single-Uri
                    // type that FileChooserHandler stores.
                    @Suppress("UNCHECKED_CAST")
                    fileChooserHandler = FileChooserHandler(
                        this@WebViewFragment, UriArrayCallback(filePathCallback) as ValueCallback<Uri>, null
                    )
                    // Asks for any openable file of any MIME type. fileChooserParams are not
                    // consulted.
                    fileChooserLauncher.launch(
                        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    )
                    // Returning true means the app takes charge of the callback.
                    return true
                }
            }
            // The runnable is posted so it runs after the view is attached. In the other branch
            // url is non-empty, so url!! holds.
            if (useViewModelUrl) post(WebViewLoadRunnable(this@WebViewFragment, this)) else loadUrl(url!!)
        }
    }

    /** The back button. */
    fun onActionClick() = handleBackPressed()

    /** Goes back in the page's history, or leaves the screen when there is none. */
    fun handleBackPressed() {
        val webView = binding?.webView
        // Page history first. For example, after two links a press goes back one page, and with no
        // history the screen is left through navigateUp.
        if (webView != null && webView.canGoBack()) webView.goBack() else findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed views are not held. Later accesses see null.
        binding = null
    }
}
