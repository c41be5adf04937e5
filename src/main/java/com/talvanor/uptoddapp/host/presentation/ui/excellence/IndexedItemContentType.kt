/*
 * Gives null as the content type for every index of the wrapped list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

private class IndexedItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val listConfig = items
        listConfig[index]
        return null
    }

}
