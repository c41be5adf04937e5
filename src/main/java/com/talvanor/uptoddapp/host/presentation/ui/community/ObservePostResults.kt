/*
 * Feeds every result from the view model's createPost stream into handlePostResponse, passing the
 * same state holders the screen uses. The state, media lists and navigation all change inside that
 * handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import kotlinx.coroutines.flow.collectLatest

private suspend fun observePostResults(
    viewModel: CommunityProfileViewModel,
    addVideoUrl: SnapshotStateList<Uri>,
    addImageUrl: SnapshotStateList<Uri>,
    context: Context,
    navController: NavController?,
    isLoading: MutableState<Boolean>,
    error: MutableState<String>,
    text: MutableState<String>
) {
    // This call suspends the caller until the collection ends or the calling coroutine is
    // cancelled, so it belongs in a long-lived effect scope.
    viewModel.createPost.collectLatest { response ->
        handlePostResponse(
            response,
            addVideoUrl,
            addImageUrl,
            context,
            navController,
            isLoading,
            error,
            text
        )
    }
}
