/*
 * Wraps composable content in MaterialTheme with its default colors, typography and shapes.
 */
package gcws.miai.haao.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun SquareDanceTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
