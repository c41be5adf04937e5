/*
 * Builds the account page from one profile LiveData in AccountViewModel and a set of small
 * remembered flags that the rows and sheets change. One launched effect starts the logout
 * collector in a child coroutine and then runs the load step. The body draws the error, loading
 * and lock sheets while their flags are set, then switches on the profile state. Only a successful
 * response draws AccountContent, whose rows each get a click action built from the controller, the
 * view model or a flag. The logout confirmation sheet sits outside the column and opens from a
 * flag that the Logout button sets.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.domain.model.account.AccountInformationResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorPurplePoint
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * The account: the parent's card (name, email, Toddy coins; a tap opens the profile), the babies
 * (a tap opens one), the address, the password, the program's pages and logging out. [flag] is
 * true when the screen is a tab of the bottom bar, which has no back arrow.
 */
@Composable
fun AccountScreen(navController: NavController?, flag: Boolean) {
    // viewModel() returns the instance scoped to the current owner, so it is kept across
    // recompositions. AccountContent receives this same instance.
    val accountViewModel: AccountViewModel = viewModel()
    val context = LocalContext.current
    val accountScreenApiLoaded = accountScreenApiLoadedState()
    // Loading and error are held as strings: the text both switches the overlay on and is the
    // message it shows.
    val showLoading = remember { mutableStateOf("") }
    val errorText = remember { mutableStateOf("") }
    val showLogoutBottomSheet = remember { mutableStateOf(false) }
    val showLockIcon = remember { mutableStateOf(false) }
    // Starts from the LiveData's current value, which is null before any response arrives. The
    // null branch below then draws nothing.
    val profile = accountViewModel.profileResponse.observeAsState()

    LaunchedEffect(Unit) {
        // The collector runs in a child coroutine, so the load step after it does not wait for it.
        // Both are cancelled when the screen leaves composition.
        launch { collectAccountLogout(accountViewModel, navController, showLoading, errorText) }
        accountScreenLoadEffect(accountViewModel, accountScreenApiLoaded)
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { innerPadding ->
        MixPanelAnalyzed("ACCOUNT_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {
            if (!flag) BackArrow(navController)
            // With no arrow above it, the title takes 24 dp of top padding instead of 0.
            Text(
                text = "Account",
                modifier = Modifier.padding(start = 16.dp, top = if (flag) 24.dp else 0.dp, bottom = 8.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )

            // These overlays are drawn before the profile content, and each depends on its own
            // state, so several can show at once.
            if (!checkUserInput(errorText.value)) {
                ErrorOccurredBottomSheet(errorText.value, null, onclick = ClearErrorTextAction(errorText))
            }
            if (!checkUserInput(showLoading.value)) {
                LoadingScreenWithProgressBar(showLoading.value, true)
            }
            if (showLockIcon.value) {
                // Closing this sheet only clears the lock flag. That flag is also handed to the
                // Certificates row's action.
                ErrorOccurredBottomSheet("Certificates come with the Premium program.", null, onclick = { showLockIcon.value = false })
            }

            // Loading shows the wrapper's data as text. The error sheet here gets the
            // navController, unlike the local error sheet above.
            when (val response = profile.value) {
                is ApiResponseWrapper.Loading -> LoadingScreenWithProgressBar(response.data.toString(), true)
                is ApiResponseWrapper.Error -> ErrorOccurredBottomSheet(getErrorText(response.data, response.exception), navController)
                is ApiResponseWrapper.Success -> {
                    // Marks the page as loaded. This is the same state that was handed to
                    // accountScreenLoadEffect.
                    accountScreenApiLoaded.value = true
                    // The cast assumes the profile data is an AccountInformationResponse; any
                    // other type throws ClassCastException.
                    AccountContent(response.data as AccountInformationResponse, accountViewModel, navController, showLogoutBottomSheet, showLockIcon)
                }
                null -> {}
            }
        }

        // Sits inside the scaffold but outside the column, and reads showBottomSheet on every
        // recomposition. Cancel, dismiss and confirm each receive the flag.
        OptionSelectionBottomSheet(
            showBottomSheet = showLogoutBottomSheet.value,
            text = "Do you want to log out?",
            confirmText = "Logout",
            cancelText = "Cancel",
            onCanceled = CancelLogoutSheetAction(showLogoutBottomSheet),
            onDismiss = DismissLogoutSheetAction(showLogoutBottomSheet),
            onConfirm = LogoutConfirmAction(accountViewModel, context, showLogoutBottomSheet)
        )
    }
}

/**
 * The loaded page: a scrolling column of the parent card, the baby rows, the settings rows chosen
 * by program type, and the logout button.
 */
@Composable
private fun AccountContent(
    response: AccountInformationResponse,
    accountViewModel: AccountViewModel,
    navController: NavController?,
    showLogoutBottomSheet: androidx.compose.runtime.MutableState<Boolean>,
    showLockIcon: androidx.compose.runtime.MutableState<Boolean>
) {
    val context = LocalContext.current
    val user = response.data.userDetail
    // The whole content scrolls as one, so a long baby list pushes the settings rows down instead
    // of scrolling on its own.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The first padding is the card's outer margin and the second its inner inset. Clip,
        // background and clickable sit between them, so only the card is rounded and filled, and
        // the whole card takes the tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorPurplePoint)
                .clickable(onClick = OpenParentProfileAction(navController, response))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            AsyncImage(
                model = user.image,
                contentDescription = "Profile Picture",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(Color.White)
            )
            // weight(1f) takes the space that is left and pushes the coin count to the right end.
            // A long name or email wraps inside it.
            Column(modifier = Modifier.weight(1f)) {
                Text(user.name, style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
                Text(user.email, style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans))
            }
            // A null coin count shows as "0 Toddy Coins".
            Text(
                text = "${response.data.coins ?: 0} Toddy Coins",
                style = TextStyle(color = blueButtonColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
            )
        }

        SectionTitle("Babies")
        // One row per baby, in list order. With no babies, only the section title shows.
        user.babies.forEach { baby ->
            AccountRow(baby.name, OpenBabyProfileAction(navController, baby))
        }
        horizontalLine(16, 16, 8, 8)

        SectionTitle("Settings")
        AccountRow("Address", OpenAddressDetailAction(navController))
        AccountRow("Change Password", OpenChangePasswordAction(navController, response))
        AccountRow("Development", OpenDevelopmentNavigationAction(accountViewModel, navController))
        AccountRow("Certificates", ShowLockOrCertificateAction(accountViewModel, navController, showLockIcon))
        AccountRow("Shining Parent League", ShiningParentLeagueAction(navController))
        // Premium is checked first, so a user who passes both checks sees only the premium rows.
        // Anyone who matches neither gets the upgrade row.
        if (accountViewModel.isPremiumProgram()) {
            AccountRow("Program Details", ProgramDetailClick(navController))
            AccountRow("Kit Tutorials", KitTutorialDetailClick(navController))
        } else if (accountViewModel.isSuperProgram()) {
            AccountRow("Super Daily Program", SuperDailyItemClick(navController))
        } else {
            AccountRow("Upgrade your Program", PurchaseProgramClick(navController))
        }
        // Uses the same checkUserInput test that the screen applies to its overlay texts, here on
        // the paper's value.
        if (!checkUserInput(response.data.talvanorResearchPaper)) {
            AccountRow("Research Paper", ResearchPaperDownloadClick(context, response))
        }
        horizontalLine(16, 16, 8, 8)
        // Only opens the confirmation sheet. The logout itself runs from that sheet's confirm
        // action.
        TextButton(onClick = ShowLogoutSheetAction(showLogoutBottomSheet), modifier = Modifier.padding(start = 8.dp, bottom = 32.dp)) {
            Text("Logout", style = TextStyle(color = blueButtonColor, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
        }
    }
}

/**
 * The grey medium heading above a group of rows.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 4.dp),
        style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
    )
}

/**
 * clickable comes before padding, so the whole padded row takes the tap, not only the text.
 */
@Composable
private fun AccountRow(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
    )
}
