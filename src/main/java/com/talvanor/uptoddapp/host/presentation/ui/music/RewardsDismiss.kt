/*
 * A no-argument callback that dismisses the rewards display. It passes the current level, as a
 * string, to the view model's saveLevelUpAudio, then sets the show flag to false and clears the
 * stored rewards value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import kotlin.jvm.internal.Lambda

private class RewardsDismiss(
    private val musicViewModel: MusicViewModel,
    private val rewardsValueDelegate: MutableState<RewardsResponse?>,
    private val showRewardsDelegate: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The level is read before the value is cleared below. A null rewards value at this point
        // throws NullPointerException.
        musicViewModel.saveLevelUpAudio(rewardsValueDelegate.value!!.currentLevel.toString())
        showRewardsDelegate.value = false
        rewardsValueDelegate.value = null
    }

}
