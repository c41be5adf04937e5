/*
 * Turns a key function of index and item into a lookup by index alone, reading the item from the
 * list, which throws when the index is out of range.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
