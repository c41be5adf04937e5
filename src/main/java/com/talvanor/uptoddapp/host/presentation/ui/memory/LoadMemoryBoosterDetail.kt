/*
 * A suspending callback that asks the view model for one booster's detail by id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

internal class LoadMemoryBoosterDetail(
    private val viewModel: BrainBoosterViewModel,
    private val boosterId: Int?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A null id is sent as -1 rather than skipped.
        viewModel.getMemoryBoosterDetail(boosterId ?: -1)
    }
}
