package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user would: the backend stand-in with its demo users on this machine, then the
 * launcher activity under Robolectric. Prints the screen it reaches and its texts, and saves a
 * picture of it to target/run/screen.png. With -Drun.user=NAME (a demo user's first name) the app
 * starts signed in as that user. Not part of `mvn test`; run it with `mvn test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    @Test
    fun run() {
        val server = AppHarness.startBackend()
        try {
            server.seedDemoUsers()
            System.getProperty("run.user")?.let { name ->
                AppHarness.saveSession(server.issueToken(server.users().first { it.firstName == name }))
            }
            val activity = AppHarness.launch().get()
            AppHarness.waitUntil(5_000) { false }
            println("Backend stand-in: " + server.baseUrl())
            println("Screen: " + AppHarness.destination(activity))
            val root = activity.window.decorView
            texts(root).forEach { println("  text: $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/run/screen.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: " + file.absolutePath)
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown && view.text.isNotBlank() -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
