/*
 * Looks up the launcher intent through the package manager and launches it with ActivityScenario.
 * Inside onActivity it prints the activity's class name and title, then every TextView's text in
 * the window, depth first.
 */
package gcws.miai.haao

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start, an example and not a test: launches the manifest's launcher activity under
 * Robolectric, the app's host here, and prints the texts on its screen.
 * Run with `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The !! fails the run when the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(launch).onActivity {
            println("${it.javaClass.simpleName}: ${it.title}")
            printTexts(it.window.decorView)
        }
    }

    private fun printTexts(view: View) {
        if (view is TextView) println("  " + view.text)
        // Children are visited in index order, so each group's texts print in the order its views
        // were added.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
