/*
 * A no-argument callback that passes the food-type state and the fixed tag "EGG" to setFoodType.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

class SetFoodEggAction(
    val foodTypeState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        setFoodType(foodTypeState, "EGG")
    }
}
