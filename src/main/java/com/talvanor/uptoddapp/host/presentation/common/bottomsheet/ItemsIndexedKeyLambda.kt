/*
 * Turns an index-and-item key function into an index-only key lookup over items.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

class ItemsIndexedKeyLambda<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
