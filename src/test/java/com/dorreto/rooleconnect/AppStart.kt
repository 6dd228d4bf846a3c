package com.dorreto.rooleconnect

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * README's start command: runs DorretoActivity under Robolectric (the app's host here), lets it run,
 * then prints the texts of the visible views and draws the screen to target/start-screen.png.
 * It first starts the backend stand-in seeded from -Dstart.data=PATH (default: stubs/data/example.json).
 * -Dstart.link=URL opens the app with that deep link; -Dstart.seconds=N is how long it runs.
 * Not a test (surefire runs it only when named with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        TestBackend.start(System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let(::File) ?: TestBackend.exampleData)
        val intent = Intent(Intent.ACTION_MAIN)
        // A blank link keeps the plain ACTION_MAIN launch.
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        // Any value that is not a whole number falls back to 5 seconds. The looper then runs in
        // 100 ms slices, ten per second, so the default is 50 slices.
        val seconds = System.getProperty("start.seconds")?.toLongOrNull() ?: 5L
        Robolectric.buildActivity(DorretoActivity::class.java, intent).setup().use { controller ->
            repeat(seconds.toInt() * 10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
            val root = controller.get().window.decorView
            println("== DorretoActivity shows:")
            printTexts(root, 0)
            val png = File("target/start-screen.png")
            // Drawing needs native graphics. Where that fails, the reason is printed and the run
            // still ends normally.
            try {
                // Bitmap.createBitmap throws on a zero width or height, which an unlaid-out decor
                // view can have, so each side is at least 1 pixel.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== screen drawn to ${png.absolutePath}")
            } catch (e: Throwable) {
                println("== no PNG on this machine: $e")
            }
        }
    }

    private fun printTexts(view: View, depth: Int) {
        // An invisible or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ".repeat(depth) + view.javaClass.simpleName + ": " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), depth + 1)
    }
}
