/*
 * Holds a fixed 24dp profile icon as a top-level composable value that callers can pass into a
 * slot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.host.presentation.theme.colorEnisten

/**
 * Coil loads the drawable by its resource id, and the fourth positional argument is the tint.
 */
val superHomeScreenLambda1: @Composable () -> Unit = {
    Icon(rememberAsyncImagePainter(com.talvanor.uptoddapp.R.drawable.ic_account_profile), contentDescription = "profile", modifier = Modifier.`size`(24.dp), colorEnisten)
}
