/*
 * When invoked, it flips the supplied MutableState to true; calling it again leaves it true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.runtime.MutableState

class ShowLockIconAction4(val showLockIcon: MutableState<Boolean>) : () -> Unit { override fun invoke() { showLockIcon.value = true } }
