/*
 * Renders one notification row of a lazy list and decides what a tap on it does. Content reads the
 * item at index, treats it as viewed if its id is in viewedNotification or its own flag is set,
 * and passes both with a click modifier to ShowNotificationClicked. Tapping an unread item stores
 * it in notificationClick and reports the view to the view model. Tapping a read item builds an
 * AppFeatureNavigation and navigates with it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction
import com.talvanor.uptoddapp.host.domain.model.notfication.request.NotificationRequest
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel.NotificationViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class
NotificationItemContent(
    private val items: MutableList<Notifiaction>,
    private val viewedNotification: State<List<String>>,
    private val viewModel: NotificationViewModel,
    private val notificationClick: MutableState<Notifiaction?>,
    private val talvanorSharedPreferences: Lazy<String>,
    private val navController: NavController?
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // items[index] throws if index is outside the list.
        val currentItem = items[index]

        // An id in viewedNotification shows the row as viewed even while the item's own isViewed
        // is still false.
        val isViewed =
            viewedNotification.value.contains(currentItem.notificationId) || currentItem.isViewed

        val interactionSource = remember { MutableInteractionSource() }
        // indication = null turns off visible press feedback.
        val modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // The tap checks only the item's own flag, so a row viewed only through
            // viewedNotification still takes this branch.
            if (!currentItem.isViewed) {
                notificationClick.value = currentItem
                viewModel.submitNotificationView(NotificationRequest(currentItem.notificationId, false))
            } else
                (AppFeatureNavigation(
                    currentItem.feature ?: "",
                    currentItem.itemId,
                    talvanorSharedPreferences.value
                )).apply {
                    // A null feature was passed as an empty string, and reading the Lazy
                    // talvanorSharedPreferences computes it on its first such tap.
                    setLogCat("TAG_NOTIFICATION", "IMPLEMENTED $this ${currentItem.feature} ${currentItem.itemId}")
                    // Navigation runs only when checkUserInput returns false, and is skipped when
                    // navController is null.
                    if(!this.checkUserInput()){
                        navController?.safeNavigation(this)
                    }
                }
        }


        ShowNotificationClicked(
            notification = currentItem,
            isViewed = isViewed,
            modifier = modifier
        )


    }
}
