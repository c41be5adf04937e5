/*
 * Handles each result of a notification view submission by updating the view model and opening the
 * clicked notification's target. It collects the view model's submitResponse flow with
 * collectLatest, so a new emission cancels the handling of an older one, and the call suspends for
 * as long as that flow keeps emitting. The notification to open is read from the shared
 * notificationClick state, which the item click handler fills before it submits. After a success
 * that state is cleared; after an error it is left set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel.NotificationViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.collectLatest

suspend fun collectSubmitResponses(
    viewModel: NotificationViewModel,
    notificationClick: MutableState<Notifiaction?>,
    sharedPreferences: Lazy<String>,
    navController: NavController?
) {
    viewModel.submitResponse.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Loading -> {
                /* no-op */
            }
            is ApiResponseWrapper.Success -> {
                // Casts the success payload to String before passing it on, so any other payload
                // type throws ClassCastException here.
                viewModel.updatedNotification(response.data as String)
                setLogCat("NOTFICATION_VIEWED", "ITEM NOTFICATON ${notificationClick.value}")

                notificationClick.value?.let { notifiaction ->
                    val clicked = AppFeatureNavigation(
                        notifiaction.feature ?: "",
                        notifiaction.itemId,
                        sharedPreferences.value
                    )
                    // Clearing the state before navigating means a later success emission finds
                    // null and does not reopen the same target.
                    notificationClick.value = null
                    if (!clicked.checkUserInput() && navController != null) {
                        navController.safeNavigation(clicked)
                    }
                }
            }
            is ApiResponseWrapper.Error -> {
                // On failure, still open the clicked notification's target directly
                notificationClick.value?.let { notifiaction ->
                    val clicked = AppFeatureNavigation(
                        notifiaction.feature ?: "",
                        notifiaction.itemId,
                        sharedPreferences.value
                    )
                    if (!clicked.checkUserInput() && navController != null) {
                        navController.navigate(clicked)
                    }
                }
            }
        }
    }
}
