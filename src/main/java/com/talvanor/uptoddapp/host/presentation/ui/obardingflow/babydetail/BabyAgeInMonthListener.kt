/*
 * Adapts a one-argument String callback by forwarding each age it receives, unchanged, to
 * setBabyAgeInMonth with the captured state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class BabyAgeInMonthListener(
    private val babyAgeInMonth: MutableState<String?>,
) : Function1<String, Unit> {
    override fun invoke(age: String) {
        setBabyAgeInMonth(
            babyAgeInMonth = babyAgeInMonth,
            value = age
        )
    }
}
