/*
 * Renders one notification row from a paged list and decides what a tap on it does. A tap on an
 * item not yet marked viewed stores it in notificationClick and sends a view submission to the
 * view model, and collectSubmitResponses navigates once that submission resolves. A tap on an item
 * already marked viewed navigates at once. The row shows as viewed when its id is in
 * viewedNotification, even if its own isViewed is still false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction
import com.talvanor.uptoddapp.host.domain.model.notfication.request.NotificationRequest
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel.NotificationViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

@Composable
fun NotificationItem(
    index: Int,
    notification: LazyPagingItems<Notifiaction>,
    viewedNotification: State<List<String>>,
    viewModel: NotificationViewModel,
    notificationClick: MutableState<Notifiaction?>,
    sharedPreferences: Lazy<String>,
    navController: NavController?
) {
    // LazyPagingItems yields null for an item that is not loaded yet, and then nothing is drawn.
    notification[index]?.let { item ->
        val isViewedState =
            viewedNotification.value.contains(item.notificationId) || item.isViewed
        // Remembered so the same interaction source survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // Clickable without ripple
        val modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
            // Checks the item's own flag rather than isViewedState, so an item viewed only locally
            // is submitted again.
            if (!item.isViewed) {
                notificationClick.value = item
                viewModel.submitNotificationView(
                    NotificationRequest(
                        item.notificationId,
                        false
                    )
                )
            } else {
                val clicked = AppFeatureNavigation(
                    item.feature ?: "",
                    item.itemId,
                    sharedPreferences.value
                )
                setLogCat(
                    "TAG_NOTIFICATION",
                    "IMPLEMENTED $clicked ${item.feature} ${item.itemId}"
                )
                if (!clicked.checkUserInput() && navController != null) {
                    navController.safeNavigation(clicked)
                }
            }
        }
        ShowNotificationClicked(item, isViewedState, modifier)
    }
}
