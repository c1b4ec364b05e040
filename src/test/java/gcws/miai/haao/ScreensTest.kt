/*
 * Drives HomeActivity, UserPrivacyActivity and FeedBackActivity under Robolectric. Home cards are
 * clicked and the intents they start are inspected, and the privacy and feedback screens are
 * started with the intents their cards produced. Results are read back through
 * nextStartedActivity, toasts through ShadowToast, and each screen's toolbar back button is
 * checked to finish it.
 */
package gcws.miai.haao

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import gcws.miai.haao.app.Constants
import gcws.miai.haao.ui.activity.FeedBackActivity
import gcws.miai.haao.ui.activity.HomeActivity
import gcws.miai.haao.ui.activity.UserPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    // Clicks a card of the home screen and returns the intent it started.
    private fun openCard(id: Int): Intent {
        // Each call builds a fresh, fully set-up home screen, so the intent returned comes from
        // this click alone.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.requireViewById<android.view.View>(id).performClick()
        return shadowOf(home).nextStartedActivity
    }

    /**
     * setup takes the activity through create, start, resume and visible, so its views exist
     * before the test touches them.
     */
    private inline fun <reified A : AppCompatActivity> start(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    @Test
    fun homeCardsOpenTheirScreens() {
        val cards = listOf(R.id.cardView0 to "广场舞金曲", R.id.cardView2 to "糖豆广场舞",
            R.id.cardView3 to "葡萄广场舞", R.id.cardView4 to "广场舞搜索")
        // One home screen, so the shared Intent is reused from card to card.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The list index is the expected linkUrl, not the card number: cardView2 sits at index 1
        // and expects "1", and cardView4 sits at index 3 and expects "3".
        cards.forEachIndexed { linkUrl, (id, titles) ->
            home.requireViewById<android.view.View>(id).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertEquals(titles, intent.getStringExtra("titles"))
            assertEquals(linkUrl.toString(), intent.getStringExtra("linkUrl"))
        }
        for ((id, target) in listOf(R.id.cardView1 to UserPrivacyActivity::class.java, R.id.cardView5 to FeedBackActivity::class.java)) {
            home.requireViewById<android.view.View>(id).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(target.name, intent.component!!.className)
            // Null extras show that these two cards start intents without the titles and linkUrl
            // extras that the other cards set.
            assertNull(intent.extras)
        }
    }

    @Test
    fun privacyPageShowsThePolicy() {
        val privacy = start<UserPrivacyActivity>(openCard(R.id.cardView1))
        assertEquals(app.getString(R.string.app_name) + "隐私政策", privacy.supportActionBar!!.title)
        val webView = privacy.requireViewById<android.webkit.WebView>(R.id.upWebView)
        assertEquals(Constants.UserPrivacy, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        // The asset path is the url with its asset prefix removed, so reading the file checks that
        // the packaged page itself holds the policy text.
        val asset = Constants.UserPrivacy.removePrefix("file:///android_asset/")
        assertTrue(privacy.assets.open(asset).readBytes().decodeToString().contains("隐私政策"))
        val toolbar = privacy.requireViewById<Toolbar>(R.id.tbSettings)
        clickNavigation(toolbar)
        assertTrue(privacy.isFinishing)
    }

    /**
     * The toolbar's navigation button is its first ImageButton child, and first throws when no
     * navigation icon is set.
     */
    private fun clickNavigation(toolbar: Toolbar) {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
    }

    @Test
    fun feedbackIsRefusedWhenBlankAndMailedOtherwise() {
        val feedback = start<FeedBackActivity>(openCard(R.id.cardView5))
        val text = feedback.requireViewById<EditText>(R.id.etFeedback)
        val submit = feedback.requireViewById<Button>(R.id.btnSubmit)
        // A field of spaces only counts as blank, so the toast appears and no mail intent is
        // started.
        text.setText("  ")
        submit.performClick()
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(feedback).nextStartedActivity)
        // Each submit starts a new SENDTO intent to the feedback address, with the typed words as
        // the body.
        for (words in listOf("声音太小", "希望多些新曲")) {
            text.setText(words)
            submit.performClick()
            val mail = shadowOf(feedback).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:" + Constants.FeedbackEmail, mail.dataString)
            assertEquals(words, mail.getStringExtra(Intent.EXTRA_TEXT))
        }
        clickNavigation(feedback.requireViewById(R.id.tbSettings))
        assertTrue(feedback.isFinishing)
    }
}
