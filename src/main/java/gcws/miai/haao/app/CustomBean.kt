package gcws.miai.haao.app

/**
 * Equality and hashCode depend only on imageRes, so equal resource IDs compare equal.
 */
data class CustomBean(
    // 图片资源 ID
    var imageRes: Int
)
