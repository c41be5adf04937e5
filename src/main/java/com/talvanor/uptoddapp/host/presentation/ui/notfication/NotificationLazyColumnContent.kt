/*
 * Builds the rows of a notification lazy list from several sources in a fixed order: placeholders
 * for the first (refresh) load, a today section, a previous section, the paged items, and finally
 * append placeholders or an empty-state row. The two fixed lists come from plain State lists, and
 * the rest come from LazyPagingItems. The error flag and error text are shared mutable states, and
 * both load-state branches write to them. The same view model, click state, viewed list,
 * preferences value and navigation controller are handed to every row builder.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.talvanor.uptoddapp.host.domain.model.notfication.Notifiaction
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.notfication.viewmodel.NotificationViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Used as a LazyListScope receiver function, so every call re-emits the whole row list from the
 * current state values.
 */
internal class NotificationLazyColumnContent(
    private val notification: LazyPagingItems<Notifiaction>,
    private val isErrorDelegate: MutableState<Boolean?>,
    private val errorDelegate: MutableState<String?>,
    private val todayNotificationDelegate: State<List<Notifiaction>>,
    private val viewedNotificationDelegate: State<List<String>>,
    private val viewModel: NotificationViewModel,
    private val notificationClickDelegate: MutableState<Notifiaction?>,
    private val talvanorSharedPreferencesDelegate: Lazy<String>,
    private val navController: NavController?,
    private val previousNotificationDelegate: State<List<Notifiaction>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Refresh covers the first load or a reload, so its placeholders sit above every section.
        when (val refreshState = notification.loadState.refresh) {
            is LoadState.Error -> {
                // Show the corresponding error message based on the error
                if (isErrorDelegate.value != true) {
                    // Only the first error fills the text, because the flag guards it. Later
                    // refresh or append errors keep the earlier message until the flag is set back
                    // to something other than true.
                    errorDelegate.value = getErrorText(
                            null,
                            exp = refreshState.error as Exception
                        )
                    isErrorDelegate.value = true
                }
                // Six placeholder rows stand in while more pages may still follow.
                if(!refreshState.endOfPaginationReached)
                {
                    // Show a loading item
                    scope.items(6, itemContent = ComposableSingletonsNotifcationScreenKt.`lambda-1`)
                }

            }

            is LoadState.Loading -> {
                // The Loading branch only logs and adds placeholders; it does not touch the error
                // flag or text.
                setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")
                // Show a loading item
                if(!refreshState.endOfPaginationReached)
                {
                    scope.items(6, itemContent = ComposableSingletonsNotifcationScreenKt.`lambda-2`)
                }
            }

            is LoadState.NotLoading -> {

            }
        }

        // print today notification today
        if (todayNotificationDelegate.value.isNotEmpty()) {

            // The header is emitted only when the today list has at least one entry, so an empty
            // day shows neither header nor rows.
            scope.item(content = ComposableSingletonsNotifcationScreenKt.`lambda-3`)

            // showing today notification list
            val todayList = todayNotificationDelegate.value
            // Each row builds its own NotificationItemContent with a fresh mutable copy of the
            // today list and renders the entry at its index.
            scope.items(todayList.size) { index ->
                with(NotificationItemContent(
                    todayList.toMutableList(),
                    viewedNotificationDelegate,
                    viewModel,
                    notificationClickDelegate,
                    talvanorSharedPreferencesDelegate,
                    navController
                )) { Content(index) }
            }


        }

        // show previous notifications header
        if (notification.itemCount != 0 || previousNotificationDelegate.value.isNotEmpty()) {
                // The header appears when either the paged source or the previous list has
                // entries. The paged rows emitted further down therefore fall under this header as
                // well. For example, itemCount 3 with an empty previous list still shows the
                // header.
                scope.item(content = ComposableSingletonsNotifcationScreenKt.`lambda-4`)


                // show all previous notification list
                val previousList = previousNotificationDelegate.value
                // These rows use NotificationItemContentSecond over a copy of the previous list,
                // which keeps them separate from the today rows.
                scope.items(previousList.size) { index ->
                    with(NotificationItemContentSecond(
                        previousList.toMutableList(),
                        viewedNotificationDelegate,
                        viewModel,
                        notificationClickDelegate,
                        talvanorSharedPreferencesDelegate,
                        navController
                    )) { Content(index) }
                }

        }


// show all notification list
        scope.items(count = notification.itemCount,
            key = notification.itemKey { item -> NotificationIdSelector(item)!! },
            itemContent = { index ->
                NotificationItem(
                    index,
                    notification,
                    viewedNotificationDelegate,
                    viewModel,
                    notificationClickDelegate,
                    talvanorSharedPreferencesDelegate,
                    navController
                )
            })


        // Append covers loading further pages, so its placeholders or empty-state row come after
        // all the notification rows.
        when (val appendState = notification.loadState.append) {
            is LoadState.Error -> {
                // Show the corresponding error message based on the error
                if (isErrorDelegate.value != true) {
                    errorDelegate.value = getErrorText(
                            null,
                            exp = appendState.error as Exception
                        )
                    isErrorDelegate.value = true
                }
                if(!appendState.endOfPaginationReached)
                {
                    // Show a loading item
                    scope.items(6, itemContent = ComposableSingletonsNotifcationScreenKt.`lambda-5`)
                }

            }

            is LoadState.Loading -> {
                setLogCat("TAG_COMMUNITY_LOADING", " append LOADING IN..")
                // Show a loading item
                if(!appendState.endOfPaginationReached)
                {
                    scope.items(6, itemContent = ComposableSingletonsNotifcationScreenKt.`lambda-6`)
                }
            }

            is LoadState.NotLoading -> {
                // Logs whether the end of pagination was reached each time appending is idle.
                setLogCat(
                    "TAG_COMMUNITY_NOT_LOADING",
                    "append NOT_LOADING state ${appendState.endOfPaginationReached}?"
                )
                // The empty state is considered only once paging reports no more data, so it does
                // not flash before the first pages arrive.
                if (appendState.endOfPaginationReached) {
                    // The empty row needs all three sources to be empty. For example, itemCount 0
                    // with one today entry shows no empty row.
                    if (notification.itemCount <= 0 && todayNotificationDelegate.value.isEmpty() && previousNotificationDelegate.value.isEmpty()
                    ) {
                        scope.item(content = ComposableSingletonsNotifcationScreenKt.`lambda-7`)
                    }
                }
            }
        }

    }
}
