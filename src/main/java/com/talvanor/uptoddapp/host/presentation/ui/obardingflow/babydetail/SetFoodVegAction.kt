/*
 * A no-argument callback that passes the food-type state and the fixed tag "VEG" to setFoodType.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

class SetFoodVegAction(val foodTypeState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        setFoodType(foodTypeState, "VEG")
    }
}
