package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

/**
 * Calls the composable with a controller of its own, outside the subscription flow.
 */
@Preview
@Composable
fun AddressInformationPreview(){
    AddressInformation(rememberNavController(), false)
}
