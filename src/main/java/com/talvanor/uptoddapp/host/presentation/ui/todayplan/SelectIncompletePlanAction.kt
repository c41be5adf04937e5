/*
 * Callback that selects a plan in shared Compose state, but only if the plan's id is absent from
 * the completed ids.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.todayplan.Plan

internal class SelectIncompletePlanAction(
    private val plan: Plan,
    private val completedIndex: State<List<Int>>,
    private val isSelectedIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        val isCompleted = completedIndex.value.contains(plan.id)
        // With completed ids [1, 3], plan 3 leaves the selection unchanged while plan 2 sets it to
        // 2.
        if (!isCompleted) isSelectedIndex.intValue = plan.id
    }
}
