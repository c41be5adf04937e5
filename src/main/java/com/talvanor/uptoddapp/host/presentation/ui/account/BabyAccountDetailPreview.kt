/*
 * Previews BabyAccountDetail with both of its arguments passed as null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun BabyAccountDetailPreview(){
    BabyAccountDetail(null, null)
}
