/*
 * Passes the story id and flag to LikeStoryCoroutine on the IO dispatcher after an input check,
 * suspending until it completes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LikeStoriesCoroutine(
    var storied: String?,
    var viewModel: CommunityProfileViewModel,
    var flg: Boolean
) {
    internal suspend fun run(scope: CoroutineScope) {
        try {
            // A true result from checkUserInput returns here, so no repository call is made.
            if (checkUserInput(storied)){
                return
            }
            scope.async(Dispatchers.IO) {
                LikeStoryCoroutine(viewModel, storied, flg).run()
            }.await()

        } catch (ex: Exception) {
        }
    }
}
