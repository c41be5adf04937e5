package com.talvanor.uptoddapp.host.presentation.ui.notfication

import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction

private class NotificationItemTypeSecond(private val items: MutableList<Notifiaction>) : Function1<Int, Any?> {
    // All items share the same (null) content type
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index even though the result is unused; every
        // item gets null.
        items[index]
        return null
    }

}
