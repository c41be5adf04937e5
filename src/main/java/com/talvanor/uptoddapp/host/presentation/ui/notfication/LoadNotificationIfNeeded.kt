/*
 * Asks the view model for notifications only while isApiLoaded is false; this function reads the
 * flag but never sets it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel.NotificationViewModel

suspend fun loadNotificationIfNeeded(
    viewModel: NotificationViewModel,
    isApiLoaded: MutableState<Boolean>
) {
    if (!isApiLoaded.value) {
        viewModel.getNotification()
    }
}
