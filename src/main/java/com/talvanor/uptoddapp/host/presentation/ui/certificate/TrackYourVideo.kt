/*
 * Lists the user's video and screenshot uploads with their review status. On its first composition
 * the screen asks the view model to fetch. It then collects allVideoTrack: Loading sets the local
 * loading flag, Error stores a message for a bottom sheet, and Success pushes the response's two
 * lists back into the view model. The view model's video and certificate flows then feed the
 * LazyColumn, so the rows always show what the view model holds.
 */
package com.talvanor.uptoddapp.host.presentation.ui.certificate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.earncertficate.model.EarnCertificateResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.certificate.viewmodel.NewEarnCertificateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * Tracks the uploads that earn certificates: each video and screenshot with its review status; a
 * pending one can be withdrawn (type 1 a video, 2 a screenshot).
 */
@Composable
fun TrackYourVideo(navController: NavController?) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner. The lists
    // therefore survive recomposition and configuration changes.
    val viewModel: NewEarnCertificateViewModel = viewModel()
    val videos by viewModel.video.collectAsState()
    val certificates by viewModel.certificate.collectAsState()
    // The flag starts true, so the first frame shows "Loading your uploads…" rather than "No
    // uploads yet" before any response arrives.
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }

    // Both effects are keyed on Unit, so each runs once while the screen stays composed. The fetch
    // has its own effect because the collect in the second one never returns.
    LaunchedEffect(Unit) {
        viewModel.getEarnCertificate()
    }
    LaunchedEffect(Unit) {
        // The collection lasts as long as the screen is composed and is cancelled when it leaves.
        // Any response other than Loading clears the loading flag, Error included.
        viewModel.allVideoTrack.collect { response ->
            loading = response is ApiResponseWrapper.Loading
            // If a Success body is not an EarnCertificateResponse, or its data is null, the lists
            // are left as they were. The other states only change the loading flag.
            when (response) {
                is ApiResponseWrapper.Error -> error = getErrorText(response.data, response.exception)
                is ApiResponseWrapper.Success -> (response.data as? EarnCertificateResponse)?.data?.let {
                    // Null lists become empty lists, so the empty check below still works. For
                    // example, null videos and two certificates give two Screenshot rows and no
                    // message.
                    viewModel.setVideoList(it.videos ?: emptyList())
                    viewModel.setCertificateList(it.certificates ?: emptyList())
                }
                else -> {}
            }
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            BackArrow(navController)
            Text(
                text = "Track Your Certificate",
                modifier = Modifier.padding(start = 18.dp, top = 22.dp, bottom = 16.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            horizontalLine(16, 16, 0, 0)
            // Loading takes priority over the empty message. The LazyColumn below is composed in
            // every case, so rows from an earlier fetch can show under the loading text.
            if (loading) {
                UploadStatusText("Loading your uploads…")
            } else if (videos.isEmpty() && certificates.isEmpty()) {
                UploadStatusText("No uploads yet")
            }
            LazyColumn(modifier = Modifier.padding(16.dp)) {
                // A null id is shown as "0", and it is also the id that Withdraw would send.
                items(videos) { UploadStatusRow("Video", it.id ?: "0", it.status, 1, viewModel) }
                items(certificates) { UploadStatusRow("Screenshot", it.id ?: "0", it.status, 2, viewModel) }
            }
        }
        // The error sheet gets the controller and no dismiss callback, unlike the one on the
        // upload screen.
        error?.let { ErrorOccurredBottomSheet(it, navController) }
    }
}

/**
 * The single text line used for the loading and empty states.
 */
@Composable
private fun UploadStatusText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(16.dp),
        style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
    )
}

/**
 * One upload's card. For example, kind "Video", id "12" and a null status read "Video #12:
 * PENDING". The Withdraw link still does not show, because it tests the raw status.
 */
@Composable
private fun UploadStatusRow(kind: String, id: String, status: String?, type: Int, viewModel: NewEarnCertificateViewModel) {
    Row(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .background(listColorBg, RoundedCornerShape(6.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "$kind #$id: ${status ?: "PENDING"}",
            modifier = Modifier.weight(1f),
            style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
        )
        // Only an exact, case-sensitive "PENDING" shows Withdraw. A missing status does not.
        if (status == "PENDING") {
            // The tap goes straight to deleteEarnCertificate with this row's id and type. This
            // screen does not fetch again afterwards; any change in the list has to come through
            // the view model's flows.
            Text(
                text = "Withdraw",
                modifier = Modifier.clickable { viewModel.deleteEarnCertificate(id, type) },
                style = TextStyle(color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
        }
    }
}
