/*
 * Turns a key function of index and Category into one taking only the index, looking the Category
 * up in items by that index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import com.talvanor.uptoddapp.host.domain.model.inshort.category.Category

class IndexedItemKey(
    private val key: (Int, Category) -> Any,
    private val items: List<Category>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
