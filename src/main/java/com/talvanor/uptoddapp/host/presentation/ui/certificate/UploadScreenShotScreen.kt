/*
 * Lets the user pick an image with the system content picker, type an optional link, and submit
 * both through the view model's uploadFile. A LaunchedEffect collects uploadScreenShotResponse.
 * Loading drives the Submit button's spinner, Error opens a sheet that can be dismissed, and
 * Success swaps this screen for the tracking screen. The picked Uri, the link and the flags are
 * held with remember, so they survive recomposition but not a configuration change.
 */
package com.talvanor.uptoddapp.host.presentation.ui.certificate

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.certificate.viewmodel.NewEarnCertificateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Upload a screenshot for a certificate: pick the image, add the link it shows (optional), and
 * submit; after a successful upload the track screen replaces this one.
 */
@Composable
fun UploadScreenShotScreen(navController: NavController?) {
    val viewModel: NewEarnCertificateViewModel = viewModel()
    // The Uri stays null until an image is picked. The picker callback also writes null when the
    // user backs out, because GetContent returns null then.
    var file by remember { mutableStateOf<Uri?>(null) }
    var link by remember { mutableStateOf("") }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // The launcher is registered once and kept across recompositions. Its result lands in file.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> file = uri }

    LaunchedEffect(Unit) {
        // The upload answers from Dispatchers.IO; navigating needs the main thread.
        withContext(Dispatchers.Main.immediate) {
            // Only a Loading response sets the spinner. Error and Success both turn it off, so
            // Submit can be pressed again after a failure.
            viewModel.uploadScreenShotResponse.collect { response ->
                loading = response is ApiResponseWrapper.Loading
                when (response) {
                    is ApiResponseWrapper.Error -> error = getErrorText(response.data, response.exception)
                    is ApiResponseWrapper.Success -> navController?.navigate(NavigationList.trackYourCertificateScreen) {
                        // Removing this screen inclusively means Back from the tracking screen
                        // goes to the entry below the upload screen, not back to this form.
                        popUpTo(NavigationList.uploadScreenShot) { inclusive = true }
                    }
                    else -> {}
                }
            }
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            BackArrow(navController)
            Text(
                text = "Upload Screenshot",
                modifier = Modifier.padding(start = 18.dp, top = 22.dp, bottom = 16.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            horizontalLine(16, 16, 0, 0)
            // The placeholder shows when nothing is picked, and also when the Uri has no last path
            // segment.
            Text(
                text = file?.lastPathSegment?.let { "Selected: $it" } ?: "No screenshot selected",
                modifier = Modifier.padding(16.dp),
                style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
            )
            BlueButtonWidget("Choose Screenshot", 16, 16, 0, 8) { picker.launch("image/*") }
            OutlinedTextField(
                value = link,
                onValueChange = { link = it },
                label = { Text("Link (optional)") },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
            // A blank link, such as "   ", is sent as null. The file goes as picked, null
            // included, and the view model decides what to do with it.
            BlueButtonWidget("Submit", 16, 16, 8, 8, isLoading = loading) {
                viewModel.uploadFile(file, link.ifBlank { null })
            }
        }
        // This sheet gets no controller and clears the error when dismissed, so the form stays and
        // Submit can be retried.
        error?.let { ErrorOccurredBottomSheet(it, null) { error = null } }
    }
}
