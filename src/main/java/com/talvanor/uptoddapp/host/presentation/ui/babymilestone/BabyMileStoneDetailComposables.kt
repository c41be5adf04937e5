package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.Composable

internal object BabyMileStoneDetailComposables {

    /**
     * Preview with null controller and view model, an empty screen name and a baby id of -1.
     */
    internal val detailPreview: @Composable () -> Unit = {
        BabyMileStoneDetail(
            navController = null,
            babyMilestoneViewModel = null,
            farwhichScreen = "",
            babyId = -1L,
        )
    }
}
