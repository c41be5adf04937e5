package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

private class IndexedItemType(private val items: List<Any?>) : (Int) -> Any? {
    // No content type is set; the item is only read to check the index.
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an out-of-range index before returning null.
        items[index]
        return null
    }
}
