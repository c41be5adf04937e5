/*
 * Adapts a two-argument key function to the index-only form that a lazy list expects.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

internal class ViewPostScreenItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
