/*
 * Holds a name, url and optional activity class, defaulting to empty strings and null.
 */
package gcws.miai.haao.app

import androidx.appcompat.app.AppCompatActivity

data class User(
    var name: String = "",

    var url: String = "",

    var target: Class<out AppCompatActivity>? = null
)
