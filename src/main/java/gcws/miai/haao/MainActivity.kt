/*
 * Starts the app's single Compose screen. On creation it sets a themed, full-size surface whose
 * only content is Greeting, and tapping Greeting's items opens the web view page.
 */
package gcws.miai.haao

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import gcws.miai.haao.ui.theme.SquareDanceTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SquareDanceTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // `this` is passed as the Context that Greeting needs to build and start its
                    // Intent.
                    Greeting("Android", this)
                }
            }
        }
    }
}
