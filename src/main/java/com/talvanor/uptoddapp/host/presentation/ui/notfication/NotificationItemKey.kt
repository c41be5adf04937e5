/*
 * Turns a two-argument key function into a lookup by index, passing the index and items[index]; an
 * out-of-range index throws.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction

private class NotificationItemKey(
    private val key: Function2<Int, Notifiaction, Any>,
    private val items: MutableList<Notifiaction>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }

}
