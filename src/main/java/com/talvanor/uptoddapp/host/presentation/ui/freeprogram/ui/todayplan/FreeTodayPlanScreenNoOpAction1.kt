/*
 * A singleton no-argument callback whose invocation does nothing at all.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

object FreeTodayPlanScreenNoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
