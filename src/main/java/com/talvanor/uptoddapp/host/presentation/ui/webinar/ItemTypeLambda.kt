package com.talvanor.uptoddapp.host.presentation.ui.webinar

@Suppress("KotlinConstantConditions")
internal data class ItemTypeLambda(
    val items: List<Any?>
): (Int)-> Any? {
    /**
     * Indexing first still throws for an index that is out of range, before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // Every item shares the same (null) content type.
        items[index]
        return null
    }
}
