/*
 * Builds an item key by passing an index and its list element to key.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

class YogaDetailItemKeyLambda(private val key: (Int, Any?) -> Any, private val items: List<Any?>) {
    operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
