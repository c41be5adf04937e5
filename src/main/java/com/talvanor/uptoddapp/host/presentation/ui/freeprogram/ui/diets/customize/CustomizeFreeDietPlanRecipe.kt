/*
 * Builds a screen for customizing a free diet plan recipe. It keeps the selections, allergy text,
 * loading text and error text in remembered states, and FreeDietListBuilder supplies the
 * LazyColumn body from them. A LaunchedEffect starts observeRecipeSubmitResponse once, giving it
 * the recipe view model, the nav controller and the error and loading states. A bottom sheet shows
 * the error text and clears it on dismiss. EditInformation is a titled text field that holds no
 * state of its own and reports edits and focus changes back to its caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * Only id and type reach this screen besides navigation: id is passed to the list builder, and
 * type is given to MixPanelAnalyzed each time the Scaffold content composes.
 */
@Composable
fun CustomizeFreeDietPlanRecipe (
    navController: NavController?,
    id: Long,
    type: String
) {

    // Every text state here starts as an empty string. remember keeps it across recompositions but
    // not across configuration changes, because rememberSaveable is not used.
    val selectedOption = remember {
        mutableStateOf("")
    }

    val selectFoodType = remember {
        mutableStateOf("")
    }

    val foodAllergies = remember {
        mutableStateOf("")
    }

    val country = remember {
        mutableStateOf("")
    }
    val season = remember {
        mutableStateOf("")
    }

    // Starts false and is read or changed only inside the list builder, not by this composable.
    val showBottomSheet = remember {
        mutableStateOf(false)
    }

    // A String state rather than a Boolean, shared by the submit observer and the list builder, so
    // both work on the same text values.
    val showLoading = remember {
        mutableStateOf("")
    }

    val selectInfomation = remember {
        mutableStateOf("")
    }

    val error = remember {
        mutableStateOf("")
    }

    // viewModel() scopes each instance to the nearest ViewModelStoreOwner, so recompositions get
    // the same objects back, as do other composables under that owner that ask for the same type.
    val recipeViewModel: RecipeViewModel = viewModel()

    val searchViewModel: SearchViewModel = viewModel()

    // collectAsState turns the filteredItems flow into State, so readers inside the list builder
    // recompose whenever the search view model emits a new list.
    val filterData = searchViewModel.filteredItems.collectAsState()

    // Resource string arrays that the builder offers as choices for the country and season states.
    val countryList = stringArrayResource(id = R.array.countries_array)

    val seasonList = stringArrayResource(id = R.array.seasons_array)

    val softkeyboard = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current

    // With Unit as the key, the effect runs once when the screen enters composition and is
    // cancelled when it leaves. The inner launch runs the observer in a child coroutine of that
    // scope, so it is cancelled along with it.
    LaunchedEffect(Unit) {
        launch{
            observeRecipeSubmitResponse(
                recipeViewModel,
                navController,
                error,
                showLoading,
            )
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White) {
        // Sits inside the Scaffold content lambda, so it composes again on each recomposition of
        // that lambda.
        MixPanelAnalyzed(type)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null
                ){
                    // Tapping outside the fields drops focus and hides the keyboard
                    focusManager.clearFocus()
                    softkeyboard?.hide()
                }
        ){
            BackArrow(navController)

            // The sheet is shown while checkUserInput returns false for the error text. Its
            // dismiss callback overwrites that text, which triggers a recomposition that checks it
            // again.
            if(!error.value.checkUserInput()){
                ErrorOccurredBottomSheet(error.value, null) {
                    error.value = ""
                }
            }

            // The LazyColumn body comes entirely from FreeDietListBuilder, which receives every
            // state holder and both view models. The enclosing Column scope is passed as
            // columnScope.
            LazyColumn(
                content = FreeDietListBuilder(
                    selectedOption = selectedOption,
                    columnScope = this,
                    country = country,
                    searchViewModel = searchViewModel,
                    countryList = countryList,
                    selectInfomation = selectInfomation,
                    showBottomSheet = showBottomSheet,
                    season = season,
                    seasonList = seasonList,
                    filterData = filterData,
                    text = selectFoodType,
                    foodAllergies = foodAllergies,
                    showLoading = showLoading,
                    id = id,
                    viewModel = recipeViewModel,
                    error = error,
                )
            )
        }
    }
}

/**
 * The caller owns the text: the value arrives as babyName and edits leave through babyNameChange,
 * so the field only shows new input once the caller updates its state.
 */
@Composable
internal fun EditInformation(
    title: String,
    babyName: String,
    msg: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    editable: Boolean,
    isBabyNameIsFocused: Boolean,
    modifier: Modifier = Modifier,
    babyNameChange: (String) -> Unit,
    isFocus: (Boolean) -> Unit,
) {
    Column(

    ){
        Row (
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                )
            )
        }

        OutlinedTextField(
            value = babyName,
            onValueChange = babyNameChange,
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Fires on every focus change. The background depends on the caller's
                    // isBabyNameIsFocused, so the field only changes colour if the caller feeds
                    // this value back in.
                    isFocus(it.isFocused)
                }
                .padding(top = 8.dp),
            enabled = editable,
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = blackColor,
            ),
            placeholder = {
            },
            shape = RoundedCornerShape(12.dp),
            colors =  OutlinedTextFieldDefaults.colors(
                focusedTextColor = blackColor,
                cursorColor = blueButtonColor,
                focusedContainerColor = if(isBabyNameIsFocused) textFieldContainerColor else Color.White, unfocusedContainerColor = if(isBabyNameIsFocused) textFieldContainerColor else Color.White, disabledContainerColor = if(isBabyNameIsFocused) textFieldContainerColor else Color.White,
                focusedBorderColor = blueButtonColor,
                unfocusedBorderColor = lightGreyColor,
                disabledBorderColor = lightGreyColor,
                errorBorderColor = textFiledRedColor,
                errorCursorColor = textFiledRedColor,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
            )
        )

        // Helper text below the field, shown only when checkUserInput returns false for msg. msg
        // defaults to an empty string when omitted.
        if(!msg.checkUserInput()){
            Text(
                text = msg,
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF717171),
                )
            )
        }
    }
}

/**
 * The preview composes only the theme wrapper, with nothing inside it.
 */
@Preview
@Composable
private fun _customizeRecipe(
) {
    TalvaNorTheme {
    }
}
