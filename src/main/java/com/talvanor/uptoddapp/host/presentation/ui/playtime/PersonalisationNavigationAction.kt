/*
 * Opens the personalisation option screen with the activity data, or shows tips instead while
 * isAllowed is 0.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.activity.detail.ActivityDetailData
import com.talvanor.uptoddapp.host.navigation.NavigationList

class PersonalisationNavigationAction(
    private val navController: NavController?,
    private val data: ActivityDetailData?,
    private val isAllowed: MutableIntState,
    private val showTips: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // isAllowed is also 0 when SubmitResponseHandler got a missing or non-numeric value.
        if (isAllowed.intValue == 0) {
            showTips.value = true
            return
        }
        // The data is stored before navigate, so it stays on the entry being left; a null
        // navController skips both calls.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "my_actvity_object_completed",
            data
        )
        navController?.navigate(NavigationList.personalisationOption)
    }
}
