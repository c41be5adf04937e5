/*
 * Turns an index into a key by passing it, with the list item at that index, to key.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

@Suppress("KotlinConstantConditions")
private data class ItemKeyLambda(
    val key: (Int, Any?) -> Any,
    val items: List<Any?>
): (Int)-> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
