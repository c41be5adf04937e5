package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Navigates to the Phone Login screen within the Free Program flow.
 *
 * The PhoneLoginNavigationClickAction is a high-order lambda function that facilitates
 * transitions from the primary login selection screen (e.g., Google/Email)
 * to a dedicated screen for mobile number verification.
 *
 * @property navController The [NavController] used to control the back stack and
 * execute the navigation to the appropriate destination.
 */
class PhoneLoginNavigationClickAction(
    private val navController: NavController?
) : () -> Unit {
    /**
     * Performs the navigation to the phone login route.
     * If the [navController] is valid, it triggers a navigation action to
     * the [NavigationList.freeLoignScreenWithPhone] path.
     */
    override fun invoke() {
        // A null controller makes the click a no-op rather than a crash.
        navController?.let {
            // Navigation goes through safeNavigation instead of calling navigate directly on the
            // controller.
            it.safeNavigation(NavigationList.freeLoignScreenWithPhone)
        }
    }

}
