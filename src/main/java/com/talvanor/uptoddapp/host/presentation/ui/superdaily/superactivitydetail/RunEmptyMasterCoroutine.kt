/*
 * A suspending CoroutineScope extension whose body is empty, so it returns immediately.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runEmptyMasterCoroutine() {
}
