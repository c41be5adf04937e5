/*
 * Holds a reusable composable that shows the detail screen with null arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.Composable

internal val mustForExcellenceDetailScreenDefault = @Composable { MustForExcellenceDetailScreen(null, null) }
