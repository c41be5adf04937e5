/*
 * Builds a callback that stores raw text in prentalMonth without any numeric checking.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun PrentalMonthTextLambda(
    prentalMonth: MutableState<String>
): (String)->Unit = { prentalMonth.value = it }
