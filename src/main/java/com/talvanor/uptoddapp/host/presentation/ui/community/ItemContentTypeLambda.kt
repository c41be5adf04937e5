package com.talvanor.uptoddapp.host.presentation.ui.community

// Content type for every item is null; the item is still read from the list.
internal class ItemContentTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Always returns null, so every entry shares one content type. The list is still read at p1,
     * which throws for an index out of range.
     */
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
