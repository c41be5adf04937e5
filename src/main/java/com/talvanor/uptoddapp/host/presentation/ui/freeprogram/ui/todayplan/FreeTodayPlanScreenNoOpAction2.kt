/*
 * Another stateless callback object; invoking it has no effect and returns Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

object FreeTodayPlanScreenNoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
