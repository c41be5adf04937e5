/*
 * Shows AccountScreen in the design preview, passing null and true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AccountScreenPreview(){
    AccountScreen(null, true)
}
