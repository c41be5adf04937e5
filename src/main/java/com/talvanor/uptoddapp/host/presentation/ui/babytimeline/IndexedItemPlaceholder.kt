package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

internal class IndexedItemPlaceholder(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Items have no content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index throw, as the key lookup does.
        items[index]
        return null
    }
}
