package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Calls the composable with null as its first argument, so the preview shows the null case.
 */
@Preview
@Composable
fun AddressInformationPreview(){
    AddressInformation(null, false)
}
