package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Declares a navigation argument as a Long.
internal object LongArgumentSetup271 : Function1<NavArgumentBuilder, Unit> {
    /**
     * Entries built with this argument store its value as a Long.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.LongType
    }
}
