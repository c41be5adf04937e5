/*
 * Supplies a content-type lookup by index that returns null for every index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

class IndexedItemContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items.get(i)
        return null
    }
}
