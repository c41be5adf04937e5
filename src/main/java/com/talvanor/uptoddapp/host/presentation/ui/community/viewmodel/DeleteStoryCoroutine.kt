/*
 * Deletes a story by id on the IO dispatcher, then runs the deleted callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DeleteStoryCoroutine(
    var deleted: () -> Unit,
    var viewModel: CommunityProfileViewModel,
    var storyId: String
) {
    internal suspend fun run(scope: CoroutineScope) {
        try {
            val response = scope.async(Dispatchers.IO) {
                DeleteStory(viewModel, storyId)()
            }
            // The callback fires only after this await returns; any exception skips it and is
            // caught below.
            response.await()
            deleted.invoke()
        } catch (ex: Exception) {
        }
    }
}
