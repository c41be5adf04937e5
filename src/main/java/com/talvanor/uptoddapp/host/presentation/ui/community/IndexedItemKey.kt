/*
 * Builds a lazy-list key function by giving each index and the item at that index to the given key
 * lambda.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
