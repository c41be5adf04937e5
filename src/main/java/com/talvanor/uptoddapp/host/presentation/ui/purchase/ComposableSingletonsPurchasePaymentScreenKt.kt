package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.runtime.Composable

/**
 * Holds a single composable lambda instance so each use shares it instead of allocating a new one;
 * it calls the payment screen with null and four empty strings.
 */
internal object ComposableSingletonsPurchasePaymentScreenKt {
   // Payment screen with no arguments filled in
   val lambda_1: @Composable () -> Unit = {
      PurchasePaymentScreen(null, "", "", "", "")
   }
}
