package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import android.net.Uri
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class NavigateToAskQuestion(
    private val navController: NavController?
) : (String) -> Unit {
    /**
     * Navigates only when checkUserInput returns false; the question text goes into the route
     * URI-encoded, followed by the SHORT source segment.
     */
    override fun invoke(question: String) {
        if (!checkUserInput(question)) {
            navController?.safeNavigation(
                NavigationList.AskQuestion_Screen + "/" + Uri.encode(question) + "/" + "SHORT"
            )
        }
    }
}
