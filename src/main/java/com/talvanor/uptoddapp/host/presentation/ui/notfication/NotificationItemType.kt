package com.talvanor.uptoddapp.host.presentation.ui.notfication

import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction

private class NotificationItemType(private val items: MutableList<Notifiaction>) : Function1<Int, Any?> {
    // All items share the same (null) content type
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside the list, even
        // though the result is discarded.
        items[index]
        return null
    }

}
