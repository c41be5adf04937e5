package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * Same default drag handle, under the experimental Material 3 opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val `lambda-1`: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * Shows the sheet in recording mode with fixed sample question text; all three button callbacks
 * are no-ops.
 */
private val `lambda-2`: @Composable () -> Unit = {
    MileStoneQuestionBottomSheet(
        isMileStoneRecord = true,
        questionText = "dshjghkj tkjlghflkje stgfgjlku eldrkjfhrtouie d",
        onBtnClick = {},
        onRecordBtnClick = {},
        onSubmitRecordingClick = {}
    )
}
