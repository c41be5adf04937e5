/*
 * Callback for a selected daily tip that takes the tip and does nothing with it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import com.talvanor.uptoddapp.host.domain.model.dailycheck.DAILYTIP

private object FreeHomeDailyTipIgnore : (DAILYTIP) -> Unit {

    override fun invoke(selectedTip: DAILYTIP) = Unit
}
