/*
 * Holds a composable lambda that shows MotherStageConfirmScreen with both arguments null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.dialogBox

import androidx.compose.runtime.Composable

private val motherStageConfirmContent: @Composable () -> Unit = {
    MotherStageConfirmScreen(null, null) }
