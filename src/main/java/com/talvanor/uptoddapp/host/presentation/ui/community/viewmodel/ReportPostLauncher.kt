/*
 * Reports the post in the given scope, waits for that call to finish, and only then calls
 * onDismiss.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ReportPostLauncher(
    private val onDismiss: () -> Unit,
    private val viewModel: CommentViewModel,
    private val postId: String
) {

    suspend fun execute(scope: CoroutineScope) {
        scope.async { ReportPostCoroutine(viewModel, postId).execute() }.await()
        // Not reached if the report call throws, since await rethrows the failure first.
        onDismiss.invoke()
    }
}
