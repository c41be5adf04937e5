/*
 * Adds the Shining Parents items to a LazyColumn. A header is always added, followed by either a
 * shimmer or the status line and the upload controls. The caller owns every piece of state. This
 * function only reads that state and acts through videoPicker, onShowBabies and
 * viewModel.getBodyAchiever. The babies flow is copied into the caller's showBabyDetails list,
 * which the click handlers read to decide whether a baby must be chosen first.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babyachiver

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.domain.model.babyachiver.BabyAchieversResponse
import com.talvanor.uptoddapp.host.domain.model.babydetail.Baby
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babyachiver.compoent.ShowShiningParentShimmer
import com.talvanor.uptoddapp.host.presentation.ui.babyachiver.viewmodel.BabyAchieverViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * The Shining Parents / baby achievers screen's list: the header picture and what to share, the
 * status of the user's latest submission, and the upload: a baby achiever video is about one baby
 * (chosen in the baby sheet when there are several), then the picked video is shown and submitted.
 * While the status loads the list shows its shimmer; while a video uploads the submit button waits.
 */
fun LazyListScope.shinningPointItems(
    title: String,
    babyAchiever: ApiResponseWrapper<*>,
    showBabyDetails: SnapshotStateList<Baby>,
    type: String,
    isShiningPointError: Boolean,
    errorMsg: String,
    updateStatus: String,
    addVideoUrl: Uri?,
    imageLoader: ImageLoader,
    babyPic: Int,
    uploadText: String,
    loading: Boolean,
    videoPicker: ManagedActivityResultLauncher<String, Uri?>,
    viewModel: BabyAchieverViewModel,
    context: Context,
    babyId: String?,
    showBabyBottomSheet: Boolean,
    onShowBabies: () -> Unit,
) {
    item {
        // The effect restarts whenever the collected list changes. Because showBabyDetails is
        // owned by the caller, the baby sheet and the handlers below read the same copy.
        val babies by viewModel.babies.collectAsState()
        LaunchedEffect(babies) {
            showBabyDetails.clear()
            showBabyDetails.addAll(babies)
        }
        Text(title, style = TextStyle(fontSize = 20.sp, fontFamily = boldDmSans, color = blackColor))
        Image(
            painterResource(babyPic), contentDescription = title, contentScale = ContentScale.Crop,
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(180.dp)
        )
        Text(
            uploadText, modifier = Modifier.padding(top = 12.dp),
            style = TextStyle(fontSize = 16.sp, fontFamily = mediumDmSans, color = blackColor)
        )
    }
    // Returning here leaves only the header and the shimmer. Once a Success is held, later loading
    // keeps the content on screen rather than the shimmer.
    if (loading && babyAchiever !is ApiResponseWrapper.Success) {
        item { ShowShiningParentShimmer() }
        return
    }
    // updateStatus wins, with the response message as the fallback. For example, an empty
    // updateStatus and the message "Pending" give "Status: Pending"; when both are empty, no
    // status item is added.
    val status = updateStatus.ifEmpty { (babyAchiever.data as? BabyAchieversResponse)?.message.orEmpty() }
    if (status.isNotEmpty()) {
        item {
            Text(
                "Status: $status", modifier = Modifier.padding(top = 12.dp),
                style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blackColor)
            )
        }
    }
    item {
        if (addVideoUrl == null) {
            UploadButton("Upload Video", enabled = !showBabyBottomSheet) {
                // A baby video names its baby: the sheet asks which one when there are several.
                if (type == "BABY_ACHIEVER" && showBabyDetails.size > 1) onShowBabies()
                else videoPicker.launch("video/*")
            }
        } else {
            // The picked Uri is previewed through the caller's imageLoader. No pick button shows
            // in this branch, so choosing another video needs the caller to reset addVideoUrl.
            AsyncImage(
                model = addVideoUrl, imageLoader = imageLoader, contentDescription = "Picked video",
                contentScale = ContentScale.Crop, modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(180.dp)
            )
            // Submit is disabled while a video uploads and while loading, so only one submission
            // can run at a time from this button.
            UploadButton(if (viewModel.videoIsUploading) "Uploading…" else "Submit", enabled = !viewModel.videoIsUploading && !loading) {
                // A babyId chosen in the sheet wins for any type. Otherwise, a BABY_ACHIEVER with
                // exactly one baby uses that baby's id; two babies with no choice, or any other
                // type, give null.
                val baby = babyId ?: showBabyDetails.singleOrNull()?.id?.takeIf { type == "BABY_ACHIEVER" }
                viewModel.getBodyAchiever(context, addVideoUrl, type, baby)
            }
        }
    }
}

/**
 * Full-width button shared by the upload and submit steps, so both look the same.
 */
@androidx.compose.runtime.Composable
private fun UploadButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick, enabled = enabled, shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = blueButtonColor),
        modifier = Modifier.padding(top = 16.dp).fillMaxWidth()
    ) {
        Text(label, style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans))
    }
}
