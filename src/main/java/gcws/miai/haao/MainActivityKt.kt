/*
 * Builds the entry screen as a column of three tappable items. Each item launches WebViewActivity
 * with a shared "titles" extra and its own "linkUrl" string. All handlers share one Intent built
 * per composition, so each tap overwrites "linkUrl" just before starting the activity.
 */
@file:JvmName("MainActivityKt")

package gcws.miai.haao

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import gcws.miai.haao.ui.activity.WebViewActivity
import gcws.miai.haao.ui.theme.SquareDanceTheme

@Composable
fun Greeting(name: String, context: Context, modifier: Modifier = Modifier) {
    // This Intent is rebuilt on each recomposition, and the click lambdas below capture this
    // instance.
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("titles","广场舞金曲")

    // Each entry opens the web view with its own "linkUrl" value
    Column() {
        Image(
            painter = painterResource(id = R.mipmap.ic_main_top_bg),
            contentDescription = "Contact profile picture",
            modifier = modifier.clickable {
                intent.putExtra("linkUrl", "2");
                // A null options bundle means no ActivityOptions are applied when starting the
                // activity.
                ContextCompat.startActivity(context, intent, null)
            },
        )
        Box(
            modifier = modifier.clickable {
                intent.putExtra("linkUrl", "1");
                ContextCompat.startActivity(context, intent, null)
            }
        ) {
            // The text has no click handler of its own, so taps on it are handled by the enclosing
            // Box.
            Text(
                text = "Hello $name!",
                modifier = modifier
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_error_404),
            contentDescription = "Contact profile picture",
            modifier = modifier.clickable {
                intent.putExtra("linkUrl", "0");
                ContextCompat.startActivity(context, intent, null)
            },
        )
    }
}

/**
 * The preview draws the theme with an empty body, so Greeting itself is not rendered.
 */
@Preview(showBackground = true)
@Composable
fun GreetingPreview() {
    SquareDanceTheme {
    }
}
