package com.brirafen.app.data.response.discover

/**
 * A height range preference in inches; the maximum comes first.
 */
data class Height(
    var max_height: Int = 0,
    var min_height: Int = 0
) {
    /** The lower bound as feet and inches, e.g. 5'7". */
    val minHeight: String
        get() = "${min_height / 12}'${min_height % 12}\""

    /** The upper bound as feet and inches. */
    val maxHeight: String
        get() = "${max_height / 12}'${max_height % 12}\""
}
