/*
 * A Picasso transformation that mirrors a bitmap into a new bitmap of the same size and config.
 */
package app.billing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.squareup.picasso.Transformation

// Flips the image horizontally
class MirrorTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        val flipped = Bitmap.createBitmap(width, height, source.config)
        val matrix = Matrix()

        // Scaling x by -1 and then shifting by width maps x to width - x. With a width of 100, x 0
        // lands at 100 and x 100 at 0, so the image stays on the canvas.
        matrix.setScale(-1f, 1f)
        matrix.postTranslate(width.toFloat(), 0f)

        val canvas = Canvas(flipped)
        canvas.drawBitmap(source, matrix, null)

        // The source is recycled because a different bitmap is returned in its place.
        source.recycle()
        return flipped
    }

    /**
     * Picasso uses this key to tell mirrored results apart in its cache.
     */
    override fun key(): String {
        return "mirror"
    }
}
