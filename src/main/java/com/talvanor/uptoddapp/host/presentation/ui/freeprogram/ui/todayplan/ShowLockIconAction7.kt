/*
 * A callback whose single effect is writing true into the given showLockIcon MutableState.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.runtime.MutableState

class ShowLockIconAction7(val showLockIcon: MutableState<Boolean>) : () -> Unit { override fun invoke() { showLockIcon.value = true } }
