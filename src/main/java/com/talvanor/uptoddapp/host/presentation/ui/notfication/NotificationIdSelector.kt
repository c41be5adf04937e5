/*
 * Selector that maps a notification to its id, which may be null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction

internal object NotificationIdSelector : Function1<Notifiaction, Any?> {
    override fun invoke(i: Notifiaction): Any? = i.id
}
