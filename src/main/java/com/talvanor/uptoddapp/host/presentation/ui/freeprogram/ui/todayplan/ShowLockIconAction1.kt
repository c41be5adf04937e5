/*
 * Callback that sets the given showLockIcon state to true; repeated calls change nothing further.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.runtime.MutableState

class ShowLockIconAction1(val showLockIcon: MutableState<Boolean>) : () -> Unit { override fun invoke() { showLockIcon.value = true } }
