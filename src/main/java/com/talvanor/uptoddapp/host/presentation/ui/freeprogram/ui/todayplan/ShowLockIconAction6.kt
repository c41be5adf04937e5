/*
 * Invoking this sets the passed-in showLockIcon state to true; it holds no other state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.runtime.MutableState

class ShowLockIconAction6(val showLockIcon: MutableState<Boolean>) : () -> Unit { override fun invoke() { showLockIcon.value = true } }
