/*
 * Marks a navigation argument as FloatType by mutating the builder it receives, returning nothing.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object UptoddMainActivityOnCreate2_1_1_287 : (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) : Unit {
        p1.apply {
        type = NavType.FloatType
    }
    }
}
