/*
 * Builds the community post composer, which holds a text field, image and video attachments from
 * the gallery or camera, an optional anonymous flag for queries, and a loading overlay while a
 * post is being sent. CreatePostScreen keeps every draft value in remembered Compose state and
 * passes the text, the two URI lists, query and the anonymous flag to
 * CommunityProfileViewModel.createPost. A LaunchedEffect collects the view model's createPost
 * stream and then either clears the draft and pops the back stack or shows an error sheet.
 * SetImage renders one attachment with a remove button, and OptionSelected is the bottom bar that
 * starts the pickers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.VideoView
import com.talvanor.uptoddapp.host.presentation.common.dialog.BadgeProgressDialog
import com.talvanor.uptoddapp.host.presentation.theme.getBlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.getBoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getLightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.getMediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getMenuTextColor
import com.talvanor.uptoddapp.host.presentation.theme.getPinkColor
import com.talvanor.uptoddapp.host.presentation.theme.getWhiteColor
import com.talvanor.uptoddapp.host.presentation.theme.getWhiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.createImageFile
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import kotlinx.coroutines.launch

/**
 * Composes the whole screen; with a null controller every back-navigation call is skipped. query
 * picks the mode: when checkUserInput(query) holds, the title reads New Post, otherwise it reads
 * Post Query and the Ask Secretly checkbox appears, and query is also forwarded unchanged to
 * createPost.
 */
@Composable
fun CreatePostScreen(controller: NavController?, query: String) {

    // Draft body text; a Post tap only acts when it is non-empty, and it is cleared after a
    // successful post.
    var text by remember {
        mutableStateOf("")
    }

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model survives recompositions and keeps feeding results to the collector below.
    val communityUserViewModel: CommunityProfileViewModel = viewModel()

    // Passed as badgeData to BadgeProgressDialog, whose visibility is driven separately by
    // isLateDialog.
    var markFeatureData: MarkFeatureData?  by remember {
        mutableStateOf(null)
    }


    // Visibility flag for BadgeProgressDialog; dismissing the dialog resets it and also leaves the
    // screen.
    var isLateDialog by remember {
        mutableStateOf(false)
    }

    // Used for the camera file, the FileProvider URI, the compressor setup and the createPost
    // call.
    val context = LocalContext.current

    // Picked and captured image URIs in display order. Because this is a snapshot list, adding or
    // removing items recomposes the previews and, through its size, re-keys the camera file below.
    val addImageUrl = remember {
        mutableStateListOf<Uri>()
    }

    // The camera writes the captured photo into this file through the content URI below, so the
    // URI has to exist before the camera launcher is started. A new file is made only after the
    // image list changes, so a second photo does not overwrite the first.
    val file = remember(addImageUrl.size) { context.createImageFile() }

    // Recomputed only when file changes, so the camera launch and its success callback refer to
    // the same URI for one capture. The authority must match a FileProvider declared in the
    // manifest whose paths cover the file, or getUriForFile throws.
    val uri = remember(file) {
        FileProvider.getUriForFile(
            context,
            "com.talvanor.uptoddapp.provider",
            file
        )
    }

    val focusRequester = remember { FocusRequester() }
    // Used together with the keyboard controller by the background tap to take focus away from the
    // text field.
    val focusManager = LocalFocusManager.current

    val keyboardController = LocalSoftwareKeyboardController.current

    // Picked video URIs, kept apart from images so each kind gets its own preview item and is sent
    // as its own createPost argument.
    val addVideoUrl = remember {
        mutableStateListOf<Uri>()
    }

    // GetMultipleContents opens the system picker for the MIME type given at launch and returns
    // every chosen URI; a null result adds nothing. New picks are appended, so repeated picks
    // accumulate and duplicates are kept.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris: List<Uri>? ->
        uris?.let {
            addImageUrl.addAll(it)
        }

    }

    // Message for the error sheet; the video limit and failed createPost results set it, and
    // dismissing the sheet clears it.
    var error by remember {
        mutableStateOf("")
    }
    // Anonymous-posting flag, sent as the last createPost argument; only the checkbox row changes
    // it, so it stays false in New Post mode.
    var isSecretly by remember {
        mutableStateOf(false)
    }
    // TakePicture writes the photo into uri and reports only success or failure. On success uri is
    // appended, and the size change then re-keys file and uri so the next shot gets a fresh file.
    // On failure or cancel nothing is added and the same file is reused.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            addImageUrl.add(uri)
        }
    }

    val videoPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents()
    ) { uris: List<Uri>? ->

        // Handle the selected video URIs
        uris?.let {
            // The size check counts only this selection: picking 3 videos sets the error and adds
            // none of them, while picking 2 adds both.
            if (uris.size > 2) {
                error = "Only 2 videos are allowed"
                return@rememberLauncherForActivityResult
            }
            addVideoUrl.addAll(it)
        }

    }

    // True from the Post tap until a non-Loading result arrives. While it is set the text field is
    // disabled, the attachment buttons do nothing, the back arrow leaves without asking, and the
    // overlay is shown.
    var isLoading by remember {
        mutableStateOf(false)
    }
    // Drives the discard confirmation sheet.
    var postClosed by remember {
        mutableStateOf(false)
    }

    // The loading animation is parsed once and looped forever; LottieAnimation reads progress
    // through a lambda below.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves. The two child coroutines let initMediaCompressor and the result collector run side
    // by side instead of one waiting for the other.
    LaunchedEffect(key1 = Unit, block = {
        launch {
            initMediaCompressor(context)
        }
        launch {
            communityUserViewModel.createPost.collect { result ->
                if (result is ApiResponseWrapper.Loading) return@collect
                isLoading = false
                // A success wipes the text and both lists before leaving; with a null controller
                // the cleared screen simply stays in place.
                if (result is ApiResponseWrapper.Success) {
                    text = ""
                    addImageUrl.clear()
                    addVideoUrl.clear()
                    controller?.popBackStack()
                } else {
                    // Every result that is neither Loading nor Success is turned into a message
                    // from its data and exception and shown in the error sheet. The draft is kept,
                    // so the user can tap Post again.
                    error = getErrorText(result.data, result.exception)
                }
            }
        }

    })

    // The sheet is shown whenever checkUserInput(error) is false; its button resets error to its
    // initial value.
    if (!checkUserInput(error)) {
        ErrorOccurredBottomSheet(error, null, onclick = { error = "" })
    }

    // Leaving through this dialog pops the back stack, as a successful post does.
    BadgeProgressDialog(isLateDialog, onDismiss = {
        isLateDialog = false
        controller?.popBackStack()
    }, badgeData = markFeatureData)

    // Confirmation sheet for discarding the draft, opened from the back arrow when no post is
    // being sent. Both cancel paths only close it; Yes also calls cancelPost on the view model and
    // then navigates back.
    OptionSelectionBottomSheet(
        postClosed,
        "Discard",
        "Are you sure you want to discard Post?",
        "No",
        "Yes",
        onCanceled = { postClosed = false },
        onDismiss = { postClosed = false },
        onConfirm = {
            postClosed = false
            communityUserViewModel.cancelPost()
            controller?.popBackStack()
        }
    )

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) {
        // Called with this screen name each time the Scaffold content composes.
        MixPanelAnalyzed("COMMUNITY_CREATE_POST_SCREEN")
        // The clickable with no indication turns a tap on empty space into a focus clear and a
        // keyboard hide, with no ripple; children that handle clicks themselves take the tap
        // first.
        Column(
            modifier = Modifier
                .padding(it)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    focusManager.clearFocus()
                    // The controller can be null, in which case only focus is cleared.
                    keyboardController?.hide()
                },
        ) {
            // During an upload the arrow leaves at once, without the sheet and without cancelPost;
            // otherwise it only opens the discard sheet.
            IconArrows(Modifier.padding(16.dp), onClick = {
                if (isLoading) {
                    controller?.popBackStack()
                } else {
                    postClosed = true
                }
            })
            // The Box stacks the loading overlay on top of the form column.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

                Column {
                    Column {

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, start = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = if (checkUserInput(query)) "New Post" else "Post Query",
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = getBoldDmSans()
                                )
                            )
                            // A tap acts only when the text is non-empty, and it hands the view
                            // model the current text, both lists, the context, query and the
                            // anonymous flag. isLoading is set first, so the overlay shows until
                            // the collector sees a result.
                            TextButton(onClick = {
                                if (text.isNotEmpty()) {
                                    isLoading = true
                                    communityUserViewModel.createPost(
                                        text,
                                        addImageUrl,
                                        addVideoUrl,
                                        context,
                                        query,
                                        isSecretly
                                    )
                                }
                            }) {
                                // Blue when there is text or any attachment, grey otherwise.
                                Text(
                                    text = "Post",
                                    color = if (text.isNotEmpty() || addImageUrl.isNotEmpty() || addVideoUrl.isNotEmpty()) getBlueButtonColor() else getLightGreyColor(),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = getBoldDmSans()
                                )
                            }
                        }
                        // The checkbox row appears only when checkUserInput(query) is false, the
                        // same condition that titles the screen Post Query.
                        if (!checkUserInput(query)) {
                            // The whole row toggles the flag, so tapping the label works too. The
                            // -10 dp row offset and the +10 dp checkbox offset cancel out for the
                            // box, which shifts only the label left.
                            Row(
                                modifier = Modifier
                                    .offset(x = (-10).dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        isSecretly = !isSecretly
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Tapping the box itself sets the flag through onCheckedChange;
                                // the scale shrinks only what is drawn, not the space the box
                                // takes.
                                Checkbox(
                                    checked = isSecretly,
                                    onCheckedChange = {
                                        isSecretly = it
                                    },
                                    modifier = Modifier
                                        .scale(0.8f)
                                        .offset(x = (10).dp),
                                    colors = CheckboxDefaults.colors(
                                        checkedColor = getBlueButtonColor(),
                                        checkmarkColor = Color.White
                                    )
                                )
                                Text(
                                    text = "Ask Secretly (Hide my name)",
                                    style = TextStyle(
                                        color = getLightGreyColor(),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = getMediumDmSans()
                                    )
                                )
                            }
                        }
                    }
                    // Fills the remaining height so the option bar can be pinned to its bottom,
                    // above the list.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        // The list items are the text field, then one image item and one video
                        // item, each present only when its list is non-empty.
                        LazyColumn(
                            modifier = Modifier
                                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                                .animateContentSize(),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            item {

                                Column(
                                    modifier = Modifier
                                        .padding(top = 8.dp, start = 16.dp, end = 16.dp)
                                        .animateContentSize()
                                ) {
                                    // Disabled during an upload so the text being sent cannot
                                    // change; past five lines the field scrolls.
                                    TextField(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .focusRequester(focusRequester),
                                        value = text,
                                        onValueChange = {
                                            text = it
                                        },
                                        enabled = !isLoading,
                                        keyboardOptions = KeyboardOptions(
                                            imeAction = ImeAction.Default
                                        ),
                                        maxLines = 5,
                                        colors = TextFieldDefaults.colors(
                                            focusedContainerColor = Color.Transparent,
                                            unfocusedContainerColor = Color.Transparent,
                                            cursorColor = getBlueButtonColor(),
                                            focusedTextColor = getBlueButtonColor(),
                                            disabledTextColor = getWhiteColor(),
                                            errorTextColor = getWhiteColor(),
                                            focusedPlaceholderColor = getMenuTextColor(),
                                            unfocusedPlaceholderColor = getMenuTextColor(),
                                            focusedTrailingIconColor = getWhiteColor(),
                                            unfocusedTrailingIconColor = getWhiteColor(),
                                            disabledIndicatorColor = Color.Transparent,
                                            errorIndicatorColor = getWhiteColor(),
                                        ),
                                        placeholder = {
                                            Text(
                                                text = "What are you thinking...",
                                                color = getMenuTextColor(),
                                                fontSize = 20.sp,
                                                fontWeight = FontWeight(500),
                                                fontFamily = getMediumDmSans()
                                            )
                                        },
                                        textStyle = TextStyle(
                                            fontWeight = FontWeight(400),
                                            color = getBlueButtonColor(),
                                            fontSize = 18.sp,
                                            fontFamily = getMediumDmSans()
                                        ),
                                    )
                                }
                            }
                            if (addImageUrl.isNotEmpty()) {
                                item {
                                    // A single image gets a full-width preview; two or more go
                                    // into a horizontally scrolling row.
                                    if (addImageUrl.size == 1) {

                                        // Removing the image shrinks the list, which also re-keys
                                        // the camera file.
                                        SetImage(
                                            modifier = Modifier
                                                .padding(top = 8.dp, start = 16.dp)
                                                .fillMaxWidth(),
                                            image = addImageUrl[0],
                                            true,
                                            click = {
                                                addImageUrl.removeAt(0)
                                            }
                                        )
                                    } else {
                                        LazyRow(
                                            modifier = Modifier
                                                .padding(top = 8.dp, start = 16.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                                        ) {
                                            // pos is the item's current index, so removeAt(pos)
                                            // drops the tapped preview; after a removal the row
                                            // recomposes with the remaining items shifted down.
                                            itemsIndexed(addImageUrl) { pos, image ->

                                                SetImage(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    image = image,
                                                    true,
                                                    click = {
                                                        addImageUrl.removeAt(pos)
                                                    }
                                                )

                                            }
                                        }
                                    }
                                }
                            }
                            if (addVideoUrl.isNotEmpty()) {
                                item {
                                    // Same layout as the images, but isImage is false, so SetImage
                                    // shows a video preview with a play badge.
                                    if (addVideoUrl.size == 1) {

                                        SetImage(
                                            modifier = Modifier
                                                .padding(top = 8.dp, start = 16.dp)
                                                .fillMaxWidth(),
                                            image = addVideoUrl[0],
                                            false,
                                            click = {
                                                addVideoUrl.removeAt(0)
                                            }
                                        )
                                    } else {
                                        LazyRow(
                                            modifier = Modifier
                                                .padding(top = 8.dp, start = 16.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                                        ) {
                                            itemsIndexed(addVideoUrl) { pos, image ->

                                                SetImage(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    image = image,
                                                    false,
                                                    click = {
                                                        addVideoUrl.removeAt(pos)
                                                    }
                                                )

                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Bottom bar drawn over the list. Each button ignores taps while a post is
                        // being sent, and the camera writes to the current uri, which the success
                        // callback then appends. The poll button is not drawn because showPoll is
                        // false.
                        OptionSelected(Modifier
                            .align(
                                Alignment.BottomCenter
                            )
                            .padding(bottom = 16.dp), false,
                            photo = {
                                if (!isLoading) imagePickerLauncher.launch("image/*")
                            },
                            camera = {
                                if (!isLoading) cameraLauncher.launch(uri)
                            }, video = {
                                if (!isLoading) videoPicker.launch("video/*")
                            }) {
                            isLoading = true
                        }
                    }
                }
                // A translucent white scrim with the looping animation, placed after the form in
                // the Box so it sits on top while isLoading is true.
                if (isLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Color.White.copy(
                                    alpha = 0.4f
                                )
                            ), contentAlignment = Alignment.Center
                    ) {
                        Column {
                            LottieAnimation(
                                composition = composition,
                                progress = { progress },
                                modifier = Modifier.size(150.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}



/**
 * Lays out the attachment bar as a rounded, bordered pill with gallery, camera and video buttons
 * that call the given lambdas directly, plus a poll button only when showPoll is true. The
 * caller's modifier comes first, so its alignment and padding apply outside the border.
 */
@Composable
private fun OptionSelected(modifier: Modifier,showPoll:Boolean, photo: () -> Unit, camera: () -> Unit, video: () -> Unit, poll: () -> Unit) {

    Row(
        modifier = modifier
            .border(1.dp, color = Color(0xFF717171), shape = RoundedCornerShape(20.dp))
            .background(getWhiteLinearColor(), RoundedCornerShape(20.dp))
            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = photo) {
            Icon(painter = painterResource(id = R.drawable.gallery), contentDescription = "")
        }
        TextButton(onClick = camera) {
            Icon(painter = painterResource(id = R.drawable.ic_camera_new), contentDescription = "")
        }
        TextButton(onClick = video) {
            Icon(painter = painterResource(id = R.drawable.ic_baseline_video_library_24), contentDescription = "")
        }
        if (showPoll)
            TextButton(onClick = poll) {
                Icon(painter = painterResource(id = R.drawable.poll), contentDescription = "")
            }
    }
}

/**
 * Shows one attachment preview, 250 dp tall, on a black rounded box: AsyncImage when isImage is
 * true, otherwise VideoView with a video-capable ImageLoader. image is typed Any and passed
 * straight to the loader. A close button at the top end calls click, and videos also get a centred
 * play badge.
 */
@Composable
fun SetImage(modifier: Modifier, image: Any, isImage: Boolean, click: () -> Unit) {

    val context = LocalContext.current
    // The loader adds Coil's VideoFrameDecoder so a video URI can be decoded into a still frame.
    // It is built again on every recomposition of SetImage and is handed only to VideoView; images
    // use AsyncImage's default loader.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(VideoFrameDecoder.Factory())
        }
        .build()

    // ContentScale.Fit can leave empty space around the media, and the black background shows
    // there.
    Box(
        modifier = modifier.background(Color.Black, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        if (isImage)
            AsyncImage(
                model = image,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentScale = ContentScale.Fit
            )
        else
            VideoView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                image,
                ContentScale.Fit,
                imageLoader,
                ""
            )
        // Drawn after the media so the button sits above it, moved 10 dp down from the top edge.
        CloseIcon(Modifier
            .align(Alignment.TopEnd)
            .offset(y = 10.dp)) {
            click.invoke()
        }
        // Drawn last, so the badge covers the centre of the video preview; it has no click handler
        // of its own.
        if (!isImage)
            Icon(painter = painterResource(id = R.drawable.ic_baseline_play_circle_filled_24),
                contentDescription = "Play Video",
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        Color.White, shape = CircleShape
                    )
                    .align(Alignment.Center), tint = getPinkColor())
    }
}



/**
 * White cross icon button that forwards taps to onClick.
 */
@Composable
private fun CloseIcon(modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = { onClick.invoke() }, modifier = modifier) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = "",
            tint = Color.White
        )
    }
}



/**
 * Preview with an empty theme body, so it renders nothing from this screen.
 */
@Preview(showBackground = true, apiLevel = 34)
@Composable
private fun _CreatePostScreenPreview() {
    TalvaNorTheme {
    }
}
