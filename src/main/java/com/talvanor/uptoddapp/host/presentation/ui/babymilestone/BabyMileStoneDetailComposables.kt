package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.Composable

internal object BabyMileStoneDetailComposables {

    /**
     * Preview with no controller and no tracker, an empty baby id and a page index of -1.
     */
    internal val detailPreview: @Composable () -> Unit = {
        BabyMileStoneDetail(
            controller = null,
            tracker = null,
            babyid = "",
            pageIndex = -1L,
        )
    }
}
