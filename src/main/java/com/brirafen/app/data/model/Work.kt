package com.brirafen.app.data.model

/**
 * Work and education as the user typed them.
 */
data class Work(
    var work: String? = null,
    var education: String? = null
) {
    /**
     * Work and education joined for display, e.g. "Designer, NID"; empty when neither is set.
     */
    fun getWorkFullText(): String? =
        listOfNotNull(work, education).filter { it.isNotEmpty() }.joinToString(", ")
}
