/*
 * Pairs an image URL string with brief text; both fields mutable.
 */
package gcws.miai.haao.app

data class CustomUrl(
    var imageUrl: String,
    var brief: String
)
