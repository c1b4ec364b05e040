/*
 * Clicks the three entries of MainActivity's compose screen in turn and checks that each one
 * starts WebViewActivity with the same titles extra and its own linkUrl.
 */
package gcws.miai.haao

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import gcws.miai.haao.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun eachEntryOpensTheWebPageWithItsOwnLink() {
        val images = compose.onAllNodesWithContentDescription("Contact profile picture")
        // The first picture expects "2", the text expects "1" and the second picture expects "0".
        // nextStartedActivity removes each intent it returns, so every pass sees only the intent
        // from its own click.
        for ((node, linkUrl) in listOf(images[0] to "2", compose.onNodeWithText("Hello Android!") to "1", images[1] to "0")) {
            node.performClick()
            val intent = shadowOf(compose.activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals("广场舞金曲", intent.getStringExtra("titles"))
            assertEquals(linkUrl, intent.getStringExtra("linkUrl"))
        }
    }
}
