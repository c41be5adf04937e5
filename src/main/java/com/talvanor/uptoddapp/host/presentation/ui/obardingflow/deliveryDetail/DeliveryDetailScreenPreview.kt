/*
 * A design-time preview that renders DeliveryDetailScreen with a fresh NavController, false for
 * its flag and an empty list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun DeliveryDetailScreenPreview() {
    DeliveryDetailScreen(androidx.navigation.compose.rememberNavController(), false, emptyList())
}
