/*
 * Content extends LazyItemScope, so an implementer can only be drawn inside a lazy item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** A piece of the tips list drawn inside one lazy item (GrandMaaTipsItem). */
interface UiComponent {
    @Composable
    fun LazyItemScope.Content()
}
