/*
 * Prepares captured image files for upload. It decodes a file, optionally scales it, and
 * re-encodes it as JPEG when it exceeds a byte limit. For selfie captures it also runs ML Kit face
 * detection under a 5-second timeout. Both prepare functions return a map whose "file" entry holds
 * the path of the last file produced, or the input path if any step throws; face results add
 * "isFaceDetected" and "faceDetectionTime". New files go to the app's files directory under a
 * millisecond-timestamp name, and writeBitmapToFile performs every write.
 */
@file:JvmName("ImageUtilsKt")

package app.ui.videocall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.HashMap

fun compressFile(context: Context, imageFile: File, maxFileSizeInBytes: Int): File {
    var dest = imageFile
    if (imageFile.length() > maxFileSizeInBytes) {
        // The name comes from the current time in milliseconds, and getOrCreateFile returns an
        // existing file with that name, so two calls in the same millisecond write to the same
        // file.
        dest = getOrCreateFile(context, "${Date().time}.jpg")
        val bitmap = BitmapFactory.decodeFile(imageFile.path)
        // Quality scales with the size ratio: a 10,000,000-byte file with a 5,000,000 limit gets
        // quality 50. The size of the written file is not checked again.
        val quality = ((100 * maxFileSizeInBytes / imageFile.length())).toInt()
        val writeUri = Uri.fromFile(dest)
        writeBitmapToFile(context,writeUri, bitmap, Bitmap.CompressFormat.JPEG, quality)
    }
    return dest
}


fun getOrCreateFile(context: Context, fileName: String): File {
    // listFiles returns null if the directory can't be read, which falls through to a new File.
    // Nothing is created on disk here; opening the Uri for writing creates the file.
    var dest: File? = context.filesDir.listFiles()?.firstOrNull {
        it.name == fileName
    }
    if (dest == null) {
        dest = File(context.filesDir, fileName)
    }
    return dest
}

fun Context.getColor(colorValue: Int): Int {
    return ContextCompat.getColor(this, colorValue)
}

suspend fun prepareImage(context: Context, files: Uri, selfieCameraSide: Boolean):HashMap<String,Any>{
    val imageMaps = hashMapOf<String,Any>()
    val file = File(files.path!!)
    val uri: Uri = android.net.Uri.fromFile(file)
    // The original path is stored before the try, so the map still has a usable "file" entry if
    // decoding, resizing or detection throws.
    imageMaps["file"] = uri.path?:""
    try{
        val bitmap = BitmapFactory.decodeFile(file.path)
        // Passing the bitmap's own size makes resizeImage return the same file without writing, so
        // only compression changes the image here.
        var resizedFile = resizeImage(context, file, bitmap.width, bitmap.height)
        resizedFile = compressFile(context,resizedFile, 5000000)
        val uri: Uri = android.net.Uri.fromFile(resizedFile)
        imageMaps["file"] = uri.path?:""
        if(selfieCameraSide) {
            // A timeout throws TimeoutCancellationException, which the catch below handles. The
            // map then keeps its file path but has no face keys.
            withTimeout(5000) {
                // Detection reads the original file rather than the compressed one.
                val faceDetectionData = detectFaces(file)
                imageMaps.putAll(faceDetectionData)
            }
        }
    }catch (e: Exception){
        Log.e("prepare image", "prepareImage: ${e.message}")
    }
    return imageMaps
}

suspend fun prepareSelfieImage(context: Context, files: Uri, selfieCameraSide: Boolean):HashMap<String,Any>{
    val imageMaps = hashMapOf<String,Any>()
    val file = File(files.path!!)
    val uri: Uri = android.net.Uri.fromFile(file)
    imageMaps["file"] = uri.path?:""
    try{
        val bitmap = BitmapFactory.decodeFile(file.path)
        var resizeWidth = bitmap.width
        var resizeHeight = bitmap.height
        val aspectRatio = bitmap.height.toFloat() / bitmap.width
        // Scale down so that neither side exceeds 4000 px, keeping the aspect ratio
        if(bitmap.height > 4000 && bitmap.height >= bitmap.width){
            // Portrait case: a 3000×6000 image has ratio 2.0 and becomes 2000×4000.
            resizeWidth = (4000 / aspectRatio).toInt()
            resizeHeight = 4000
        }else if (bitmap.width > 4000) {
            // Landscape case: an 8000×6000 image has ratio 0.75 and becomes 4000×3000.
            resizeWidth = 4000
            resizeHeight = (4000 * aspectRatio).toInt()
        }
        var resizedFile = resizeImage(context, file, resizeWidth, resizeHeight)
        resizedFile = compressFile(context,resizedFile, 5000000)
        val uri: Uri = android.net.Uri.fromFile(resizedFile)
        imageMaps["file"] = uri.path?:""
        if(selfieCameraSide) {
            withTimeout(5000) {
                val faceDetectionData = detectFaces(resizedFile)
                imageMaps.putAll(faceDetectionData)
            }
        }
    }catch (e: Exception){
        Log.e("prepare image", "prepareImage: ${e.message}")
    }
    return imageMaps
}

fun resizeImage(
    context: Context,
    imageFile: File,
    newWidth: Int,
    newHeight: Int
): File {
    var dest: File = imageFile
    val bitmap = BitmapFactory.decodeFile(imageFile.path)
    var newBitmap:Bitmap? = null
    // A new PNG file is written only when the target size differs from the decoded size; otherwise
    // the input file is returned untouched.
    if(newWidth != bitmap.width || newHeight != bitmap.height){
        dest = getOrCreateFile(context, "${Date().time}.jpg")
        newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    }
    if (newBitmap != null) {
        val writeUri = Uri.fromFile(dest)
        writeBitmapToFile(context,writeUri, newBitmap, Bitmap.CompressFormat.PNG, 100)
    }
    return dest
}

suspend fun detectFaces(file:File):HashMap<String,Any>{
    val faceMaps = hashMapOf<String,Any>()
    val timeStart = Date().time
    val imageBitmap = BitmapFactory.decodeFile(file.path)
    val image = InputImage.fromBitmap(imageBitmap, 0)
    val faceDetector = FaceDetection.getClient()
    // use closes the detector after the awaited result arrives.
    val faces = faceDetector.use { it.process(image).await() }
    faceMaps["isFaceDetected"] = false
    if(!faces.isNullOrEmpty()) {
        faceMaps["isFaceDetected"] = true
    }
    // The elapsed milliseconds include decoding the bitmap, not just detection.
    faceMaps["faceDetectionTime"] = Date().time - timeStart
    return faceMaps
}

fun writeBitmapToFile(context: Context, writeUri:Uri, bitmap:Bitmap, format:Bitmap.CompressFormat, quality:Int){
    try {
        context.contentResolver.openOutputStream(writeUri).use { stream ->
            if (!bitmap.compress(format, quality, stream)) {
                throw IOException("'could not save Bitmap")
            }
        }
    }catch (e: Exception){
        Log.e("TAG", "writeBitmapToFile: ${e.message}")
        // The exception is rethrown after logging so that the callers' catch blocks stop
        // processing and keep the earlier path.
        throw e
    }
}
