/*
 * Turns a key function of index and item into one of index alone, reading the item from the
 * wrapped list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val listConfig = items
        return key(index, listConfig[index])
    }

}
