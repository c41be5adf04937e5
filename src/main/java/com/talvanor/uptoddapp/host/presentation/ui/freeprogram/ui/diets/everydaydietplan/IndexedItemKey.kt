/*
 * Turns an (index, item) key function into an index-only one using items[index].
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

fun IndexedItemKey(
    key: (index: Int, item: Any) -> Any,
    items: List<Any>,
): (Int) -> Any = { index -> key(index, items[index]) }
