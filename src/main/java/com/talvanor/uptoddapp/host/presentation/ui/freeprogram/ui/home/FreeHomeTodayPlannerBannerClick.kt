/*
 * Wraps a given click handler and passes each call straight to it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

private class FreeHomeTodayPlannerBannerClick(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick()
    }
}
