/*
 * Builds the yoga detail screen from small composables. YogaDetailScreen owns the like state and a
 * LikeDislikedViewModel, and hands them, with the activity, to YogaDetailScreenContent, which
 * fills the LazyColumn from the header, like row, step and footer pieces defined here. The like
 * choice is held in two places and kept in step: a remembered Int drives the icon tints, and the
 * activity's own isLiked field is set to match. questionClickAction returns a handler that opens
 * the support screen when it is invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.yoga.Step
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * One yoga activity: its picture and description, a like row, its steps in order and the closing
 * question block. The activity is the one OpenYogaDetailAction left on the list's back stack entry.
 */
@Composable
fun YogaDetailScreen(navController: NavController?, selectedYoga: YogaResponseItem?) {
    // One LikeDislikedViewModel serves the whole screen and is shared by both thumbs.
    val likeDislikedViewModel: LikeDislikedViewModel = viewModel()
    // -1 is neither liked (1) nor disliked (0).
    val likeDislike = remember { mutableStateOf(selectedYoga?.isLiked ?: -1) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("YOGA_DETAIL_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {
            BackArrow(navController)
            // Without an activity or a controller, only the back arrow shows.
            if (selectedYoga != null && navController != null) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = YogaDetailScreenContent(
                        selectedYoga,
                        selectedYoga,
                        likeDislike,
                        likeDislikedViewModel,
                        navController
                    )
                )
            }
        }
    }
}

@Composable
fun YogaHeaderContent(yoga: YogaResponseItem) {
    // The title, picture and description share this Column's 16dp side padding.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = yoga.title,
            fontFamily = boldDmSans,
            fontSize = 20.sp,
            color = blackColor
        )
        // The top padding comes before ContentPicture's width, clip and ratio, so it spaces the
        // picture from the title outside its rounded edge.
        ContentPicture(yoga.image, yoga.title, Modifier.padding(top = 16.dp))
        Text(
            text = yoga.description,
            fontFamily = mediumDmSans,
            fontSize = 14.sp,
            color = lightGreyColor,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

/**
 * Thumbs up and down: the tapped choice shows at once and is sent once per change, as the other
 * detail screens do.
 */
@Composable
fun YogaLikeContent(
    yoga: YogaResponseItem,
    likeDislike: MutableState<Int>,
    likeDislikedViewModel: LikeDislikedViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Did you like this yoga?",
            fontFamily = mediumDmSans,
            fontSize = 14.sp,
            color = blackColor,
            modifier = Modifier.weight(1f)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_thumb_up),
            contentDescription = "Like",
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    // Tapping the thumb that is already chosen does nothing, so no duplicate
                    // request is sent. From -1 or 0, a tap sets 1 and sends one like.
                    if (likeDislike.value != 1) {
                        likeDislike.value = 1
                        // Setting the item's field as well keeps the passed object in step with
                        // what was sent.
                        yoga.isLiked = 1
                        // The request names the content type YOGA, true for a like, and the
                        // activity's id.
                        likeDislikedViewModel.pushLikeAndDislikeResponse(
                            LikeDisLikeRequest("YOGA", true, yoga.id)
                        )
                    }
                },
            colorFilter = ColorFilter.tint(if (likeDislike.value == 1) blueButtonColor else Color.Black)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_thumb_down),
            contentDescription = "Dislike",
            modifier = Modifier
                .size(24.dp)
                .clickable {
                    // The same rule holds for dislike: from -1 or 1, a tap sets 0 and sends one
                    // request with false, and a second tap on it sends nothing.
                    if (likeDislike.value != 0) {
                        likeDislike.value = 0
                        yoga.isLiked = 0
                        likeDislikedViewModel.pushLikeAndDislikeResponse(
                            LikeDisLikeRequest("YOGA", false, yoga.id)
                        )
                    }
                },
            colorFilter = ColorFilter.tint(if (likeDislike.value == 0) blueButtonColor else Color.Black)
        )
    }
}

@Composable
fun YogaStepItem(step: Step) {
    // The 24dp bottom padding separates consecutive steps.
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
        Text(
            text = step.title,
            fontFamily = boldDmSans,
            fontSize = 16.sp,
            color = blackColor
        )
        // Steps without an image show only their title and description.
        if (step.image != null) {
            ContentPicture(step.image, step.title, Modifier.padding(top = 8.dp))
        }
        Text(
            text = step.description,
            fontFamily = mediumDmSans,
            fontSize = 14.sp,
            color = lightGreyColor,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}

/** The "Have a Question?" block that closes the detail list. */
@Composable
fun LazyItemScope.YogaFooterContent(navController: NavController) {
    // YogaDetailQuestionItem returns a content lambda for a LazyItemScope, and it runs at once
    // with this scope, so the question block draws as part of this item.
    YogaDetailQuestionItem(navController)(this)
}

/** "Chat now" opens the support chat. */
fun questionClickAction(navController: NavController): () -> Unit = {
    navController.safeNavigation(NavigationList.supportScreen)
}
