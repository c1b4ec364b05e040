/*
 * Holds a mutable name and url pair; equality compares both fields.
 */
package gcws.miai.haao.app

data class ArtistAncientBean(
    var name: String,
    var url: String
)
