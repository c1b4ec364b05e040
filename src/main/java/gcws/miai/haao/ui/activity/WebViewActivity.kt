/*
 * Hosts the page fragment in web_view_container, takes its title from the titles extra, and
 * registers itself with FullScreenUtil. Back presses go to the fragments through BackHandlerHelper
 * first.
 */
package gcws.miai.haao.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import gcws.miai.haao.FullScreenUtil
import gcws.miai.haao.R
import gcws.miai.haao.fragment.PageFragment3
import gcws.miai.haao.webview.BackHandlerHelper
import java.lang.ref.WeakReference

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val titles = intent.getStringExtra("titles")
        // A missing extra leaves titles null, and that null is passed on to the fragment as well.
        title = titles
        // The page's full screen video is shown full screen in this activity.
        FullScreenUtil.activity = WeakReference(this)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // put a second one in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.web_view_container, PageFragment3.newInstance(titles))
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The page fragment goes back in its own history first.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed()
        }
    }
}
