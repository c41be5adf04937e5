package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

/**
 * Content type for every item is null; the item read still throws for an out-of-range index.
 */
class ItemsIndexedContentTypeLambda<T>(
    private val items: List<T>
) : (Int) -> Any? {
    // The item is read only for the index check; no content type is used
    override fun invoke(i: Int): Any? = items[i]?.let { null }
}
