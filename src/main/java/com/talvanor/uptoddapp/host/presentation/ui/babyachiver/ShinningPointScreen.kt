/*
 * Shows a video-upload screen whose text, picture and analytics screen name depend on whether type
 * equals "SHINING_PARENT". It fetches data through BabyAchieverViewModel, then polls the view
 * model every 100 ms to drive the loading, error and upload-finished states and to show toasts.
 * The user first picks a baby from a bottom sheet, which stores babyId and opens the system video
 * picker. The chosen Uri and the other screen state are passed to shinningPointItems, which
 * renders the list contents.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babyachiver

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.babydetail.Baby
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.BabySelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ShiningParentBottomSheet
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.babyachiver.viewmodel.BabyAchieverViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ShinningPointScreen(controller: NavController?, title: String, type: String) {
    val context = LocalContext.current
    // VideoFrameDecoder lets Coil decode a frame from a video Uri, so the picked video can be
    // shown as an image through this loader.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(VideoFrameDecoder.Factory())
        }
        .build()
    val uploadText = if (type == "SHINING_PARENT") "Share a 30 Seconds Review Video & Earn all" else "Share a 30 seconds baby video achieving amazing milestones & Earn"
    // Any type other than "SHINING_PARENT" falls back to the baby-achiever picture, as uploadText
    // does on the line above.
    var babyPic by remember { mutableIntStateOf( if (type == "SHINING_PARENT") R.drawable.shining_parent   else R.drawable.internation_baby_achiver ) }
    var updateStatus by remember { mutableStateOf("") }
    var isShiningPointError by remember { mutableStateOf(false) }
    var uploadSuccess by remember { mutableStateOf(false) }
    val viewModel = viewModel<BabyAchieverViewModel>()
    val babyAchiever by viewModel.babyAchieverResponse.collectAsState()
    var addVideoUrl by remember { mutableStateOf<Uri?>(null) }
    var loading by remember { mutableStateOf(false) }
    var showBabyBottomSheet by remember { mutableStateOf(false) }
    var errorMsg by remember { mutableStateOf("") }

    // GetContent returns null when the user cancels, so a cancelled pick keeps any earlier
    // selection instead of clearing it.
    val videoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) {
        if (it != null) {
            addVideoUrl = it
        }
    }
    val showBabyDetails = remember { mutableStateListOf<Baby>() }
    var babyId by remember { mutableStateOf<String?>(null) }
    // The sheet is composed only once the list has babies, and its visibility then follows
    // showBabyBottomSheet.
    if (showBabyDetails.isNotEmpty()){
        BabySelectionBottomSheet(showBabyDetails, showBabyBottomSheet,{
            showBabyBottomSheet = false
        },{
            showBabyBottomSheet = false
            babyId = it.id
            videoPicker.launch("video/*")
        })
    }
    // Dismissing the error sheet resets errorMsg to the empty string.
    if (!checkUserInput(errorMsg)){
        ErrorOccurredBottomSheet(errorMsg, null) {
            errorMsg = ""
        }

    }




    // Keyed on Unit, this runs once when the screen enters composition, and both loops are
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.getBabyAchiever(type)
        launch {
            while (true){
                // Branch order matters: a state that is neither Success nor Error turns loading on
                // first, so the Error branch is reached only once loading is already true, and the
                // error message is then copied into errorMsg so the error sheet shows.
                if (viewModel.state !is UiState.Success && viewModel.state !is UiState.Error && !loading){
                    loading = true
                }else if (viewModel.state is UiState.Success && loading){
                    loading = false
                }else if (viewModel.state is UiState.Error && loading ){
                    errorMsg = (viewModel.state as UiState.Error).message
                    loading = false

                }else if (viewModel.state == UiState.uploading && !uploadSuccess ){
                    uploadSuccess = true
                }
                delay(100)
            }
        }


        launch {
            while (true){
                // At most one flag is handled per tick, in this order. The failure and
                // size-exceeded flags are reset after their toast, so each of those toasts appears
                // once per failure.
                when{
                    viewModel.videoIsUploading -> Utilitys.showToastMessage(context,"Video has been Uploading")
                    viewModel.videoHasUploaded -> Utilitys.showToastMessage(context,"Video has been Uploaded")
                    viewModel.videoUploadFailed -> {
                        Utilitys.showToastMessage(context,"Video Upload Fail")
                        viewModel.resetStateVideoUploadFail()
                    }
                    viewModel.videoSizeExceeded ->{
                        Utilitys.showToastMessage(context,"video size exceeded")
                        viewModel.resetStateMaxFileSizeExceedUploadFail()
                    }
                }
                delay(100)
            }
        }
    }


    // Dismissing the sheet clears the chosen video and sets updateStatus to "Pending", which is
    // passed into the list below.
    ShiningParentBottomSheet(title = "Thank you \n" +
            "for uploading your video. \n" +
            "We’ll review it shortly.", showBottomSheet = uploadSuccess, onDismiss = {
        uploadSuccess = false
        addVideoUrl = null
        updateStatus = "Pending"
    })



    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed(if (type == "SHINING_PARENT") "SHINING_PARENT_UPLOAD_SCREEN" else "BABY_ACHIEVER_UPLOAD_SCREEN")
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            BackArrow(controller)
            LazyColumn(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                // The list receives the screen's state, and its only way to open the baby sheet is
                // onShowBabies, which sets showBabyBottomSheet.
                shinningPointItems(
                    title,
                    babyAchiever,
                    showBabyDetails,
                    type,
                    isShiningPointError,
                    errorMsg,
                    updateStatus,
                    addVideoUrl,
                    imageLoader,
                    babyPic,
                    uploadText,
                    loading, // Pass the loading state to the LazyListScope extension function
                    videoPicker, viewModel,context,babyId,showBabyBottomSheet
                    , onShowBabies = { showBabyBottomSheet = true }
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun _shinningPointScreen() {
    TalvaNorTheme {

    }
}
