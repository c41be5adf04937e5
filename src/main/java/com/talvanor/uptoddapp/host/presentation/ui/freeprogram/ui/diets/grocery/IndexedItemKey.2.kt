package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

/**
 * Builds a lazy list key by handing the index and its item to the given key function.
 */
class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key.invoke(i, items.get(i))
    }
}
