package com.talvanor.uptoddapp.host.presentation.ui.community

// Maps a list index to the key computed from its index and item.
internal class ItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The key comes from both the position and the element at that position. The list read throws
     * if p1 is out of range, and the key function must return a non-null value.
     */
    override fun invoke(p1: Int): Any = key(p1, items[p1])
}
