/*
 * Provides the expert list's placeholder and empty rows. The three placeholder rows, whatever case
 * they stand for, all draw the same profile loading shimmer.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

/** A placeholder row while the experts' first page loads, or after it failed. */
@Composable
internal fun UserSkeletonRow(isRefreshLoad: Boolean) {
    showProfileLoadingShimmer()
}

/** A placeholder row at the end of the list after a further page failed. */
@Composable
internal fun ErrorFooter() {
    showProfileLoadingShimmer()
}

/** A placeholder row at the end of the list while a further page loads. */
@Composable
internal fun ExpertDummyRow() {
    showProfileLoadingShimmer()
}

/** Shown in place of the list when a search finds no one. */
@Composable
internal fun NoTimeline() {
    EmptyBoxScreen("No User Found!!")
}
