/*
 * Handles a tap on a month tab. It reads the current month from the shared response, then either
 * stores the tapped index as the current page index or raises the lock popup.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class TabSelectionClick(
    private val index: Int,
    private val kitActivityData: MutableState<KitTutorialsResponse?>,
    private val currentPageIndex: MutableIntState,
    private val showLockPopup: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // This is evaluated at tap time, so it sees the latest response, and missing data counts
        // as month 0. For example, with current month 2, taps on tabs 0 to 2 set the index and a
        // tap on tab 3 opens the popup.
        val currentIndex =
            readKitActivityData(kitActivityData)?.data?.currentMonthIndex
                ?: 0
        // Months after the current one are locked
        if (currentIndex >= index) {
            setCurrentPageIndex(currentPageIndex,index)
        } else {
            setLogCat("tag_item_called","TAG_ITEM CALLED ITEM TAB SELECTION")
            setShowLockPopup(showLockPopup,true)
        }
    }
}
