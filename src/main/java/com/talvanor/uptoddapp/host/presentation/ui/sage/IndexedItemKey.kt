/*
 * Adapts an (index, item) key function into an index-only lookup over items; an index outside
 * items throws.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(index, items[index])
}
