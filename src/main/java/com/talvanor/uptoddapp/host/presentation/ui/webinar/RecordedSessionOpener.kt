/*
 * Click handler that builds a RecordedSession from a Webinar, stores it in the current back stack
 * entry's saved state under "my_object", then navigates to the session detail route with a
 * "/WEBINAR" suffix.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.domain.model.webinar.Webinar
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.webinar.viewodel.WebinarListViewModel

internal class RecordedSessionOpener(
    private val item: Webinar,
    private val viewModel: WebinarListViewModel,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // Arguments are positional and must follow the RecordedSession constructor order; a null
        // addedDate becomes "" and isPreimUser comes from the view model, not the webinar.
        val currentItem = RecordedSession(
            item.addedDate ?: "",
            item.description,
            item.id,
            item.image,
            item.isCompleted,
            item.isLiked,
            item.rating,
            item.s3Video,
            item.title,
            item.scheduledAt,
            item.webinarExpert,
            item.webinarDuration,
            viewModel.isPreimUser,
            item.isNew)
        // Storing comes before navigating, so the object sits on the entry that issues the
        // navigation; with a null navController both steps are skipped.
        navController?.currentBackStackEntry
            ?.savedStateHandle?.apply {
                set("my_object", currentItem)
            }

        navController?.safeNavigation(
            targetRoute = NavigationList.sessionDetail + "/WEBINAR"
        )

    }
}
