/*
 * Draws a single notification entry in a lazy list and handles its click. Content looks up the
 * item at index and merges two sources of viewed state: ids held in viewedNotification and the
 * item's own isViewed. It builds a click modifier and hands the item, its viewed state and the
 * modifier to ShowNotificationClicked. A click on an unread item sets notificationClick and sends
 * a NotificationRequest to the view model. A click on a read item navigates through an
 * AppFeatureNavigation.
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

internal class NotificationItemContentSecond(
    private val items: MutableList<Notifiaction>,
    private val viewedNotification: State<List<String>>,
    private val viewModel: NotificationViewModel,
    private val notificationClick: MutableState<Notifiaction?>,
    private val talvanorSharedPreferences: Lazy<String>,
    private val navController: NavController?
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // An index beyond items' bounds throws here.
        val currentItem = items[index]

        // Used only for drawing; either source alone is enough to mark the row viewed.
        val isViewed =
            viewedNotification.value.contains(currentItem.notificationId) || currentItem.isViewed

        val interactionSource = remember { MutableInteractionSource() }
        // The remembered interaction source with a null indication gives clicks no ripple.
        val modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // Only the item's own isViewed decides the branch, not the merged isViewed above.
            if (!currentItem.isViewed) {
                notificationClick.value = currentItem
                viewModel.submitNotificationView(NotificationRequest(currentItem.notificationId, false))
            } else
                (AppFeatureNavigation(
                    currentItem.feature ?: "",
                    currentItem.itemId,
                    talvanorSharedPreferences.value
                )).apply {
                    // feature falls back to an empty string when null; talvanorSharedPreferences
                    // is a Lazy, first evaluated on such a click.
                    setLogCat("TAG_NOTIFICATION", "IMPLEMENTED $this ${currentItem.feature} ${currentItem.itemId}")
                    // No navigation when checkUserInput is true or navController is null.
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
