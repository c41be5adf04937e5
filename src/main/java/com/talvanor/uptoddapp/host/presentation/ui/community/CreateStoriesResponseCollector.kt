/*
 * Listens to the view model's story-creation results and passes each one to a new
 * CreateStoriesResultHandler, which updates the shared loading and error states and leaves the
 * screen on success.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import kotlinx.coroutines.flow.collectLatest

internal class CreateStoriesResponseCollector(
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val context: Context,
    private val navController: NavController?,
    private val isLoading: MutableState<Boolean>,
    private val error: MutableState<String>
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled. collectLatest would
     * cancel the handling of an earlier result when a newer one arrives, but handle does not
     * suspend.
     */
    suspend fun collect() {
        communityProfileViewModel
            .createStoriesRepsonse
            .collectLatest { result ->
                CreateStoriesResultHandler(
                    context = context,
                    navController = navController,
                    isLoading = isLoading,
                    error = error
                ).handle(result)
            }
    }
}
