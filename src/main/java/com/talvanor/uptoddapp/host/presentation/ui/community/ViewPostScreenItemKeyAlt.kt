/*
 * Passes each index and its item to the given key function and returns the result.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

internal class ViewPostScreenItemKeyAlt(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
