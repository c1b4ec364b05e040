/*
 * Wraps one mutable URL string; equality and copy use only it.
 */
package gcws.miai.haao.app

data class GalleyDetail(
    var mUrl: String
)
