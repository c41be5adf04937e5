/*
 * Shows an edit-profile form whose fields are seeded once from the navigation arguments and then
 * edited in local Compose state. The name is read-only, while the bio and the Instagram handle
 * unlock only through their edit icons. Small action objects receive the MutableState holders
 * directly and change those flags. Saving goes through AccountViewModel, and its update-response
 * flow is collected for the screen's lifetime to raise a loading overlay or an error bottom sheet,
 * or to end bio editing. EditInformation draws each labelled field, and SetProfilePicture draws
 * the avatar or an initial-letter fallback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

/**
 * The parameters are read only once, in the LaunchedEffect below. If the caller later recomposes
 * this screen with a different name, bioData or insta, the fields keep their first values.
 * navController may be null, in which case the back arrow does nothing.
 */
@Composable
fun EditProfileScreen(navController: NavController?, name: String, bioData: String, avtarImg: String, insta: String) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same
    // AccountViewModel survives recomposition and configuration changes instead of being recreated
    // on every frame.
    val viewModel = viewModel<AccountViewModel>()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Starts empty and is filled by the effect below, so the very first frame draws blank fields
    // before the arguments are copied in.
    var userName by remember { mutableStateOf("") }
    // The screen's action classes take these states themselves; the delegates read them here.
    val instHandleState = remember { mutableStateOf("") }
    var instHandle by instHandleState
    val bioState = remember { mutableStateOf("") }
    var bio by bioState
    // Six flags, three per field: whether the container is tinted, whether the field counts as
    // edited for saving, and whether the text field is enabled.
    val bioTextIsFocused = remember { mutableStateOf(false) }
    val instaTextIsFocused = remember { mutableStateOf(false) }
    val isBioEditing = remember { mutableStateOf(false) }
    val instaEditing = remember { mutableStateOf(false) }
    val bioEditable = remember { mutableStateOf(false) }
    val instaEditable = remember { mutableStateOf(false) }
    // The loading and error strings double as visibility switches, because each overlay below is
    // composed only while checkUserInput returns false for its text.
    val loadingState = remember { mutableStateOf("") }
    val loading by loadingState
    val errorState = remember { mutableStateOf("") }
    var error by errorState
    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves. The remembered states are dropped as well, so returning to the screen seeds
    // them from the arguments again.
    LaunchedEffect(Unit) {
        userName = name
        bio = bioData
        instHandle = insta

        // collectLatest suspends here for the rest of the effect, so the seeding lines must stay
        // above it or they would never run.
        // Each answer sets the loading text, a failure's message goes into error, which drives
        // the bottom sheet below, and a success ends bio editing.
        viewModel.updateBioResponse.collectLatest(ApiResponseHandler(loadingState, errorState, isBioEditing))
    }
    // The dismiss callback resets error, which removes the sheet on the next recomposition;
    // without that reset the sheet would keep being composed.
    if (!error.checkUserInput()) {
        ErrorOccurredBottomSheet(error, null) {
            error = ""
        }
    }
    if (!loading.checkUserInput()) {
        LoadingScreenWithProgressBar(loading, true,)
    }
    // A separate interaction source with a null indication makes a tap on empty space show no
    // ripple; the tap only hides the keyboard and clears focus. Clearing focus sends false through
    // each field's onFocusChanged to its isFocus handler.
    Scaffold(modifier = Modifier
        .fillMaxSize()
        .clickable(interactionSource = remember {
            MutableInteractionSource()
        }, indication = null) {
            // The keyboard controller can be null, and the ?. call then skips hiding.
            keyboardController?.hide()
            focusManager.clearFocus()
        }, containerColor = Color.White, content = Content@{ padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // popBackStack is skipped when navController is null.
            IconArrows(modifier = Modifier.padding(16.dp)) {
                navController?.popBackStack()
            }
            // Receives the original name argument, not userName, so the initial letter follows the
            // navigation argument.
            SetProfilePicture(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                avtarImg,
                name
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // icon is null, so no edit icon is drawn, and editable is false, so the disabled
                // field never calls babyNameChange; the name is display-only here.
                EditInformation(
                    "Your Name",
                    null,
                    userName,
                    editable = false,
                    isBabyNameIsFocused = false
                    , babyNameChange = {
                        userName = it
                    }, edit = {}, isFocus = {

                    }
                )
                // The field stays disabled until the edit icon is tapped, which enables it and
                // marks the bio as edited (a second tap turns the three flags off again). Losing
                // focus sets bioEditable back to false, but isBioEditing stays true.
                EditInformation(
                    "Your bio",
                    babyName = bio,
                    editable = bioEditable.value,
                    isBabyNameIsFocused = bioTextIsFocused.value,
                    keyBoard = KeyboardType.Text,
                    babyNameChange = BioTextChangeHandler(isBioEditing, bioState),
                    edit = BioFocusToggle(bioTextIsFocused, bioEditable, isBioEditing),
                    isFocus = BioEditableToggle(bioEditable))

                // The placeholder text appears only while instHandle is empty.
                EditInformation(title = "Your Instagram Handle",
                    babyName = instHandle,
                    editable = instaEditable.value,
                    isBabyNameIsFocused = instaTextIsFocused.value,
                    placeHolder = "@instagram_handle",
                    keyBoard = KeyboardType.Text,
                    babyNameChange = InstaHandleChangeHandler(instaEditing, instHandleState),
                    edit = InstaFocusToggle(instaTextIsFocused, instaEditable, instaEditing),
                    isFocus = InstaEditableToggle(instaEditable))

                // Save calls updateBio only after either field was touched through its edit icon
                // or by typing. Both values are always sent together, even if only one changed.
                // A successful save ends bio editing (ApiResponseHandler); the handle's flag stays.
                TextButton(
                    onClick = SaveBioAction(viewModel, isBioEditing, instaEditing, bioState, instHandleState),
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .align(Alignment.End),
                    content = { SaveChangesLabel(isBioEditing, instaEditing)(this) })
            }

        }
    })

}


/**
 * Lays out one labelled field: the title and an optional edit icon on one row, the outlined text
 * field, and an optional grey helper line. It holds no state of its own, because the value, the
 * enabled flag and the tint all come from the caller. Every user action is forwarded through
 * babyNameChange, edit or isFocus.
 */
@Composable
private fun EditInformation(
    title: String,
    icon: Int? = R.drawable.edit_square,
    babyName: String,
    msg: String=  "",
    editable: Boolean,
    placeHolder: String = "---",
    isBabyNameIsFocused: Boolean,
    keyBoard: KeyboardType = KeyboardType.Text,
    editTextModifier: Modifier = Modifier,
    babyNameChange: (String) -> Unit,
    edit: () -> Unit, isFocus: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 16.dp,   end = 16.dp),
        ) {
        // SpaceBetween pushes the title to the start of the row and the icon to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor
                )
            )
            // Passing icon = null removes the edit affordance, which leaves no way to call edit
            // from this field.
            if (icon != null)
                Icon(painterResource(icon), modifier = Modifier.clickable {
                    edit()
                }, contentDescription = "Edit ")
        }
        // With enabled = editable, a disabled field can neither take focus nor receive typing, so
        // the edit icon is the only way in. Both container colours follow the caller's
        // isBabyNameIsFocused flag rather than real focus, so the tint shows whenever that flag is
        // true.
        OutlinedTextField(
            value = babyName,
            onValueChange = {
                babyNameChange(it)
            },
            modifier = editTextModifier
                .fillMaxWidth()
                .onFocusChanged { isFocus(it.isFocused) }
                .padding(top = 8.dp),
            placeholder = {
                Text(
                    placeHolder,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF9094A9),
                        textAlign = TextAlign.Right,

                        )
                )
            },

            textStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = blackColor,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = keyBoard),

            enabled = editable,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedBorderColor = lightGreyColor,
                focusedBorderColor = blueButtonColor,
                disabledBorderColor = lightGreyColor,
                errorBorderColor = textFiledRedColor, focusedContainerColor = if (isBabyNameIsFocused) textFieldContainerColor else Color.White, unfocusedContainerColor = if (isBabyNameIsFocused) textFieldContainerColor else Color.White,
                cursorColor = blueButtonColor,
                errorCursorColor = textFiledRedColor,
                focusedTextColor = blackColor,),


        )
        // msg defaults to empty, and the helper line is composed only when checkUserInput returns
        // false for it.
        if (!msg.checkUserInput()) {
            Text(modifier = Modifier, text = msg,
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF9094A9),
                ))
        }
    }
}



/**
 * Draws the avatar centred above an "Edit Profile" caption, using the same blue as the field
 * borders.
 */
@Composable
fun SetProfilePicture(
    modifier: Modifier,
    avtarImg: String,
    name: String
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two backgrounds around a 1dp padding form a thin blue ring. The blue circle is painted
        // first, the padding insets the next layer, and a white circle then covers everything
        // except the outer 1dp.
        Box(
            modifier = Modifier
                .background(
                    blueButtonColor,
                    shape = CircleShape
                )
                .padding(1.dp)
                .background(Color.White, CircleShape),
            contentAlignment = Alignment.Center

        ) {
            // A usable avtarImg is cropped into a 64dp circle. Otherwise a 64dp blue disc shows
            // the name's first character in upper case.
            if (!avtarImg.checkUserInput()) {
                ImageView(
                    Modifier
                        .clip(CircleShape)
                        .size(64.dp), avtarImg,
                    contentScale = ContentScale.Crop,
                    "Support Information"
                )
            } else {
                // For a name beginning with "r" this shows "R". An empty name makes firstOrNull()
                // return null and gives an empty label, leaving a plain blue disc. uppercase()
                // uses invariant locale rules, so the letter does not change with the device
                // language.
                Text(
                    text = name.firstOrNull()?.toString()?.uppercase() ?: "" ,
                    modifier = Modifier
                        .size(64.dp)
                        .background(
                            blueButtonColor, shape = CircleShape
                        )
                        .padding(3.dp),
                    style = TextStyle(
                        fontSize = 40.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        color = Color.White,
                        textAlign = TextAlign.Center,

                        )
                )
            }
        }

        Text(
            text = "Edit Profile",
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = Color.Black,
                textAlign = TextAlign.Center,

                )
        )
    }
}


/**
 * A design-time preview rendered inside TalvaNorTheme; it is private, so no other file can call
 * it.
 */
@Composable
@Preview(showBackground = true)
private fun _editPorfileScreen() {
    TalvaNorTheme(content = ComposableSingletonsEditProfileScreenKt.lambda_1)
}
