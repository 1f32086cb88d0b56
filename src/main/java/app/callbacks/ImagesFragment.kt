/*
 * Shows a two-column grid of images and lets the user fill a slot from the device gallery. Tapping
 * a slot records `selectedPosition` and opens a picker, after asking for read permission if
 * needed. HEIC and WebP picks are first re-encoded to a cached JPEG. Every pick is cropped square
 * through UCrop, and `cropLauncher` passes the result to `CropResultHandler`. `uploadImage`
 * follows the upload's LiveData, updating the shared `images` list and the adapter, and reports
 * the list through `onImagesChanged`. While an upload is loading, `isLoading` makes
 * `launchImagePicker` do nothing.
 */
package app.callbacks

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.billing.GridSpacingDecoration
import app.billing.ImageAdapter
import app.billing.dpToPx
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import app.ui.binding.PhotoGridBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.videocall.getOrCreateFile
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Image
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.ImagesViewModel
import com.neetho.app.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date

/**
 * The view inflated from `images_fragment` is bound to `PhotoGridBinding` in `onViewCreated`.
 */
class ImagesFragment : BaseFragment(R.layout.images_fragment) {

    private lateinit var navController: NavController
    lateinit var photoAdapter: ImageAdapter

    /**
     * Non-null only from `onViewCreated` until `onDestroyView`, so `uploadImage` checks it and
     * skips work once the view is gone.
     */
    private var binding: PhotoGridBinding? = null

    @JvmField
    var images = mutableListOf<Image>()
    /**
     * Called after every upload Success or Error with the current list; the default does nothing.
     */
    var onImagesChanged: (List<Image>) -> Unit = {}
    /**
     * Called with the tapped index whenever a photo is selected.
     */
    var onPositionSelected: (Int) -> Unit = {}


    private val imagesViewModel by activityViewModels<ImagesViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    @JvmField
    var selectedPosition = -1

    /**
     * Set true by an upload's Loading state; while true, `launchImagePicker` returns at once.
     */
    var isLoading = false
    /**
     * Keeps the value `isLoading` had before the latest Loading, so it can be restored later. For
     * example, if `isLoading` was false, Loading sets `wasLoading` false and `isLoading` true, and
     * Success or Error sets `isLoading` back to false.
     */
    private var wasLoading = false
    var isActive = true
    @JvmField
    var permissionsGranted = false
    /**
     * Passed to the upload call; it also decides whether face-detection fields are copied from the
     * response.
     */
    private var faceDetectionEnabled = false
    /**
     * Read only when the adapter is built, as `promptsHidden`, so changes after `onViewCreated`
     * don't reach that adapter.
     */
    var allowMultiple = false

    lateinit var photoLimitReachedDialog: GenericBottomDialog

    @JvmField
    val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mutableListOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    // Creates the helper that lets the user reorder photos in the grid
    private val createTouchHelper: () -> ItemTouchHelper = {
        ItemTouchHelper(ReplyReorderCallback(this))
    }

    lateinit var placeholderDialog: GenericBottomDialog

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PhotoGridBinding.bind(view)

        navController = findNavController()

        // The grid is hidden while the home view model reports loading and shown again when
        // loading ends.
        homeViewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            binding?.photoRv?.visibility = if (loading) View.GONE else View.VISIBLE
        }

        // Every adapter callback below does nothing unless `isActive` is true.
        photoAdapter = ImageAdapter(
            images = images,
            promptsHidden = allowMultiple,
            onRemoveClick = { position ->
                if (isActive) {
                    selectedPosition = position

                    // The picker is reopened for the tapped slot; it may not open while
                    // `isLoading` is true.
                    launchImagePicker()
                }
            },
            onePhotoClick = { position: Int ->
                if (isActive) {
                    selectedPosition = position
                    onPositionSelected(selectedPosition)
                    // All items are rebound after the selection changes.
                    photoAdapter.notifyDataSetChanged()
                }
            },
            errorImages = {
                if (isActive) {
                    // An image error empties the whole list, not just the failing item.
                    images.clear()
                    photoAdapter.notifyDataSetChanged()
                }
            },
            onPromptClick = { position: Int ->
                if (isActive) {
                    // The list is shared with `homeViewModel` before navigating, and the slot
                    // index goes in the bundle under "position".
                    homeViewModel.images = images
                    homeViewModel.isUploading = false
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    navController.navigate(R.id.start_image_prompt_list, bundle, null)

                    photoAdapter.notifyDataSetChanged()
                }
            },
        )

        binding!!.photoRv.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = photoAdapter
            // The spacing decoration gets 16dp converted to pixels for this device.
            addItemDecoration(GridSpacingDecoration(0, 2, false, dpToPx(16, requireContext())))
        }

        // `createTouchHelper` builds a new helper on each call, so each created view gets its own
        // helper.
        createTouchHelper().attachToRecyclerView(binding!!.photoRv)
    }

    /**
     * The input string is ignored. A result other than RESULT_OK, or one with no data, gives null,
     * which the launcher callback ignores.
     */
    private val pickImageContract = object : ActivityResultContract<String?, Uri?>() {
        override fun createIntent(context: Context, input: String?): Intent {
            return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK) intent?.data else null
        }
    }

    // Handle image conversion
    private val chooseImageLauncher = registerForActivityResult(pickImageContract) { uri ->
        if (uri != null) {
            val resolver = requireContext().contentResolver
            // The MIME type comes from the content resolver; if the JPEG conversion returns null,
            // nothing is cropped.
            if (isHeicType(uri, resolver) || isWebpType(uri, resolver)) {
                // HEIC and WebP images are converted to JPEG before cropping
                saveAsJpeg(requireContext(), uri)?.let { jpegUri ->
                    startCrop(jpegUri)
                }
            } else {
                startCrop(uri)
            }
        }
    }

    // Handle image list selection
    private val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        uris.firstOrNull()?.let { startCrop(it) }
    }

    // Handle crop result
    // The cropped image takes its slot, then is uploaded with the remote-config key and iv
    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CropResultHandler(this)
    )

    // Handle permission results
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            permissionsGranted = true
            launchImagePicker()
        }
    }

    /**
     * If permission is granted, it opens the gallery picker. Otherwise it either requests
     * permission or, if everything is already granted, sets the flag and calls itself once more.
     */
    fun launchImagePicker() {

        if (isLoading) return

        if (permissionsGranted) {
            try {
                // The argument is null because `pickImageContract` never reads it.
                chooseImageLauncher.launch(null)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "image/*"
                try {
                    openDocumentLauncher.launch(arrayOf("image/*"))

                } catch (ex: ActivityNotFoundException) {
                    // This is reached only when no activity can handle the document picker either.
                    showOfflinePopup(requireContext(), binding!!.root, "No app available")
                }
                Log.e("TAG", "chooseImageAction: " + e.message)
            }
        } else {

            // below Android 10 the write permission is requested as well
            val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requiredPermissions.add(
                    writePermission
                )
            }


            //check if need to request permission from user or just move on
            val needToRequestPermission = requiredPermissions.any {
                // A request is needed if any permission in the list is not yet granted.
                ContextCompat.checkSelfPermission(
                    requireContext(), it
                ) != PackageManager.PERMISSION_GRANTED
            }

            if (!needToRequestPermission) {
                permissionsGranted = true
                // The flag is now true, so this call goes straight to the picker branch.
                launchImagePicker()
            } else {
                permissionsGranted = false
                // The result goes to `permissionLauncher`, which opens the picker only if every
                // permission was granted; any denial just leaves the flag false.
                permissionLauncher.launch(requiredPermissions.toTypedArray())
            }


        }
    }

    fun isHeicType(uri: Uri, resolver: ContentResolver): Boolean {
        val type = resolver.getType(uri)
        // The comparison ignores case, and a null type from the resolver gives false.
        return type?.equals("image/heic", true) == true
    }

    fun isWebpType(uri: Uri, resolver: ContentResolver): Boolean {
        val type = resolver.getType(uri)
        return type?.equals("image/webp", true) == true
    }

    /**
     * Decodes the image, writes it as a JPEG in the cache directory and returns a file URI. It
     * returns null if the stream can't be opened, decoding fails or returns null, or writing
     * throws. API 28 and later decode through ImageDecoder; older versions decode the opened
     * stream with BitmapFactory.
     */
    fun saveAsJpeg(context: Context, uri: Uri): Uri? {
        context.contentResolver.openInputStream(uri)?.let { inputStream ->
            val bitmap = try {
                inputStream.use {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(
                                context.contentResolver, uri
                            )
                        )
                    } else {
                        BitmapFactory.decodeStream(inputStream) ?: return null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

            // The file name is the current time in milliseconds plus ".jpg".
            val file = File(
                context.cacheDir, Date().time.toString() + ".jpg"
            )
            return try {
                val fos = FileOutputStream(file)
                // JPEG quality 100 keeps the most detail in the re-encoded copy.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.close()
                Uri.fromFile(file)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    fun startCrop(uri: Uri) {
        // A URI without a path is dropped silently and no crop screen opens.
        val path = uri.path
        if (path.isNullOrBlank()) {
            return
        }

        // Each crop gets a new destination named by the current time in milliseconds.
        val desFile =
            getOrCreateFile(requireContext(), Calendar.getInstance().timeInMillis.toString() + ".jpg")
        val destUri = Uri.fromFile(desFile)

        val options = UCrop.Options().apply {
            setCompressionQuality(100)
            // The cropped output is encoded as PNG.
            setCompressionFormat(Bitmap.CompressFormat.PNG)
            setToolbarColor(
                ResourcesCompat.getColor(
                    resources, R.color.colorAccent, null
                )
            )
            setToolbarWidgetColor(
                ResourcesCompat.getColor(
                    resources, R.color.white, null
                )
            )
            setCropFrameColor(
                ResourcesCompat.getColor(
                    resources, R.color.colorAccent, null
                )
            )
            setStatusBarColor(
                ResourcesCompat.getColor(
                    resources, R.color.black, null
                )
            )
            setToolbarTitle("Crop Photo")
            setFreeStyleCropEnabled(false)
        }

        // The 1:1 aspect ratio and disabled free-style crop keep every result square; the crop
        // result is then delivered to `CropResultHandler`.
        UCrop.of(uri, destUri).withAspectRatio(1f, 1f).withOptions(options)
            .getIntent(requireContext()).let { intent ->
                cropLauncher.launch(intent)

            }
    }

    /**
     * The LiveData is observed with `viewLifecycleOwner`, so the observer stops when the view is
     * destroyed.
     */
    fun uploadImage(imageUri: Uri, key: String, iv: String, isOverwrite: Boolean) {
        if (binding == null) return

        val data = imagesViewModel.uploadImage(
            requireContext(),
            imageUri,
            faceDetectionEnabled,
            key,
            iv,
            isOverwrite
        )

        data.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> {
                    wasLoading = isLoading
                    isLoading = true
                }

                is ApiResponse.Success -> {
                    response.data!!.let {
                        it as HashMap<*, *>
                        // A map without a "message" key counts as a successful upload. The list
                        // item whose `photo` equals the local URI string then gets the server's
                        // "photo" value instead.
                        if (!it.containsKey("message")) {
                            val mImage = images.firstOrNull { it.photo == imageUri.toString() }
                            if (mImage != null) {
                                mImage.photo = it["photo"] as String
                                if (faceDetectionEnabled) {
                                    // Face-detection fields are copied only when face detection
                                    // was enabled for this upload.
                                    mImage.faceDetected = it["isFaceDetected"] as Boolean?
                                    mImage.faceDetectionTime = it["faceDetectionTime"] as Long?
                                }
                                photoAdapter.showPlaceholders = false
                                // Only the updated slot is rebound, found by its index in the
                                // list.
                                photoAdapter.notifyItemChanged(images.indexOf(mImage))
                            }

                        } else {
                            // when photo limit is reached
                            images.removeAll { image -> image.photo == imageUri.toString() }
                            // When "message" is present, the local image is removed, placeholders
                            // are hidden and the whole grid is rebound.
                            photoAdapter.showPlaceholders = false
                            photoAdapter.notifyDataSetChanged()

                            photoLimitReachedDialog.title = "Oops!"
                            photoLimitReachedDialog.buttonText = "Close"
                            // A missing or non-string message shows an empty dialog body.
                            photoLimitReachedDialog.message = (it["message"] as? String) ?: ""

                            photoLimitReachedDialog.showDialogSafely(
                                childFragmentManager, "Photo Upload Limit Reached"
                            )
                        }

                    }

                    // Restores the loading flag from before this upload, so the picker works
                    // again.
                    isLoading = wasLoading
                    onImagesChanged(images)
                }

                is ApiResponse.Error -> {
                    // On error the image stays in the list; only its placeholder is cleared and
                    // its row redrawn.
                    val item = images.firstOrNull { it.photo == imageUri.toString() }
                    if (item != null) {
                        photoAdapter.showPlaceholders = false
                        photoAdapter.notifyItemChanged(images.indexOf(item))
                    }
                    isLoading = wasLoading
                    onImagesChanged(images)
                }
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
