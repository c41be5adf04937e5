/*
 * Passed as an argument-configuration lambda, it makes the navigation graph parse and store that
 * argument as a Boolean.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Declares a boolean navigation argument in `TalvanorMainActivity.onCreate`. */
internal object TalvanorMainActivityOnCreateBoolArg143 : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
