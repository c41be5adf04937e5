/*
 * Handles dismissing the rewards prompt without navigating. It saves the current level through the
 * music view model, sets showRewards to false and clears rewardsValue.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

class DismissRewards(private val musicViewModel: MusicViewModel,
private val rewardsValue: MutableState<RewardsResponse?>,
private val showRewards: MutableState<Boolean?>
) : () -> Unit {
    override fun invoke() {
        // Throws if rewardsValue is already null.
        val rewards =  rewardsValue.value!!
        musicViewModel.saveLevelUpAudio(rewards.currentLevel.toString())
        showRewards.value = false
        rewardsValue.value = null
    }
}
