/*
 * Invoking this writes true into the held showLockIcon state, and never sets it back to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.runtime.MutableState

class ShowLockIconAction2(val showLockIcon: MutableState<Boolean>) : () -> Unit { override fun invoke() { showLockIcon.value = true } }
