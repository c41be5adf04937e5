package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * PaidSessionDetailAction — marks the session as paid, hands it to the detail screen
 * through the saved state handle and navigates there.
 */

internal class PaidSessionDetailAction(
    private val itm: RecordedSession?,
    private val navController: NavController?,
) : () -> Unit {
    override operator fun invoke() {
        // A null session leaves nothing to mark, but navigation still runs.
        itm?.paidProgram = true
        // The entry is written before navigating, so the detail screen can read "my_object" from
        // the previous back stack entry; a null session is stored as null.
        navController?.currentBackStackEntry?.savedStateHandle?.set("my_object", itm)
        navController?.let { safeNavigation(it, NavigationList.sessionDetail + "/SESSION") }
    }
}
