/*
 * Computes a key for an index by passing that index and its list item to the key function.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

internal class IndexedItemKey(
    private val items: List<Any?>,
    private val key: (Int, Any?) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
