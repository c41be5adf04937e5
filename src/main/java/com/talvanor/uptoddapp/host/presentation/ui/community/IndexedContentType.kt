package com.talvanor.uptoddapp.host.presentation.ui.community

private class IndexedContentType(
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is only read; no content type is given
        items[index]
        // Returning null gives every row the same content type.
        return null
    }
}
