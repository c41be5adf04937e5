/*
 * Holds a composable lambda that shows MileStoneQuestionScreen with null and false arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.Composable

private val mileStoneQuestionContent: @Composable () -> Unit = { MileStoneQuestionScreen(null, false) }
