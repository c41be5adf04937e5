/*
 * Bundles a nullable session and controller into a callable that builds a route from the session
 * id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * MarkSessionDoneAction — navigates to the mark-as-done screen for a session not yet completed.
 */

internal class MarkSessionDoneAction(
    private val itm: RecordedSession?,
    private val navController: NavController?,
) : () -> Unit {
    override operator fun invoke() {
        // Navigates only when isCompleted is exactly 0; a null session or any other value does
        // nothing.
        if (itm?.isCompleted == 0) {
            // A null controller skips navigation silently.
            navController?.let { safeNavigation(it, NavigationList.sessionMarkAsDone + "/" + itm?.id + "/SESSION") }
        }
    }
}
