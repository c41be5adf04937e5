/*
 * A no-argument callback that passes the food-type state and the fixed tag "NON_VEG" to
 * setFoodType.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

class SetFoodNonVegAction(val foodTypeState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        setFoodType(foodTypeState, "NON_VEG")
    }
}
