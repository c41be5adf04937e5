/*
 * Draws the filled Material close icon tinted with blackColor and labelled "Clear" for
 * accessibility. It has no click handling of its own.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.talvanor.uptoddapp.host.presentation.theme.blackColor

@Composable
fun DeliveryClearIcon() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Clear",
        tint = blackColor
    )
}
