package com.talvanor.uptoddapp.host.presentation.ui.diets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// ─── File-level @Composable lambdas ──────────────────────────────────────────
// Shared lambdas used by the diet screen: a bottom spacer for the lazy list
// and a preview of the whole screen.

internal val lambda1: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(100.dp)) }
/**
 * Passes null to DietScreen so the screen renders without a supplied argument.
 */
internal val lambda2: @Composable () -> Unit = { DietScreen(null) }
