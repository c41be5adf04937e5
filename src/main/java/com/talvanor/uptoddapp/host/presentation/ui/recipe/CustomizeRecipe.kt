/*
 * Builds the recipe customization screen and a reusable labelled text field. CustomizeRecipe keeps
 * the form values, loading text and error text as remembered MutableState holders. It passes those
 * same holders to CustomizeRecipeLazyColumnContent, so the list rows and the response handling
 * read and write one shared state. A LaunchedEffect feeds RecipeViewModel submit responses to
 * RecipeCustomizeResponseHandler, which updates the error and loading holders, and the error text
 * decides whether ErrorOccurredBottomSheet is shown. EditInformation holds no state of its own:
 * the caller owns its text and focus flag and updates them through callbacks.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TextFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.TextFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

/**
 * Both parameters are nullable and are passed on unchanged: controller goes to BackArrow and the
 * response handler, and detail goes to the list content.
 */
@Composable
fun CustomizeRecipe(
    controller: NavController?, detail: RecipeDetail?
) {

    // These strings start empty and are remembered only for this composition. They are handed on
    // as holders rather than values, so anything the list content writes is seen here on the next
    // recomposition.
    val selectedOption = remember {
        mutableStateOf("")
    }

    val text = remember {
        mutableStateOf("")
    }

    val country = remember {
        mutableStateOf("")
    }

    val season = remember {
        mutableStateOf("")
    }

    // viewModel() scopes both models to the current ViewModelStoreOwner, so they outlive
    // recomposition and configuration changes, unlike the remembered holders.
    val model = viewModel<RecipeViewModel>()
    val searchViewModel = viewModel<SearchViewModel>()

    // The State object itself is passed on, so reads happen inside the list content, which
    // recomposes whenever the filtered items flow emits.
    val filterData = searchViewModel.filteredItems.collectAsState()
    // Country and season options come from string array resources and are read again on each
    // composition of this function.
    val countryList = stringArrayResource(id = R.array.countries_array)
    val seasonList = stringArrayResource(id = R.array.seasons_array)

    // Starts false and is only handed to the list content, which decides when it changes.
    val showBottomSheet = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current

    // Holds text rather than a flag: the loading message while the request is on its way, empty
    // once a response has come.
    val showLoading = remember {
        mutableStateOf("")
    }

    // Like the other strings, it starts empty and is only handed to the list content.
    val selectInfomation = remember {
        mutableStateOf("")
    }

    // Written by the response handler, and it drives the error bottom sheet shown below.
    val error = remember {
        mutableStateOf("")
    }


    // Keyed on Unit, so the collector starts once and lives as long as this composable; each
    // emission goes to RecipeCustomizeResponseHandler, and only a success pops back to the recipe.
    LaunchedEffect(Unit) {
        model.recipeSubmitResponse.collectLatest { response ->
            RecipeCustomizeResponseHandler(controller, error, showLoading).handle(response)
        }
    }


    // The Scaffold has no bars, and its innerPadding is applied to the Column so the content stays
    // clear of any area the Scaffold reserves.
    Scaffold(
        modifier = Modifier.fillMaxSize(), containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                // Tapping outside the fields clears focus and hides the keyboard
                .clickable(interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        manager.clearFocus()
                        keyboardController?.hide()
                    }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BackArrow(controller)

            // The sheet is composed only while checkUserInput returns false for the error text.
            // Its dismiss lambda resets the error to an empty string, the same value it starts
            // with.
            if (!error.value.checkUserInput()) {
                ErrorOccurredBottomSheet(
                    textString = error.value, navController = null
                ) { error.value = "" }
            }
            // The rows are defined in a helper that gets the ColumnScope (this) and every state
            // holder, while ownership of the state stays here. The arguments are positional, so
            // their order must match the helper's parameter list.
            LazyColumn(content = CustomizeRecipeLazyColumnContent(
                detail, selectedOption, this, country, searchViewModel, countryList, selectInfomation,
                showBottomSheet, season, seasonList, filterData, text, showLoading, model, error
            ))


        }
    }
}

/**
 * The field shows babyName as given and forwards edits through babyNameChange. If the caller does
 * not write the new text back into babyName, the field keeps showing the old text.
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
    isFocus: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = title, style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = MediumDmSans,
                    fontWeight = FontWeight(500),
                    color = BlackColor,
                    lineHeight = 16.sp
                )
            )

        }
        // Container colour follows isBabyNameIsFocused from the caller rather than the field's own
        // focus, and it is the same in focused, unfocused and disabled states. Because enabled is
        // editable, a non-editable field uses the disabled border colour.
        OutlinedTextField(
            value = babyName, onValueChange = { newValue ->
                babyNameChange(newValue)
            }, modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Reports each focus event, both gaining and losing focus, so the caller can
                    // store the flag it later passes back as isBabyNameIsFocused.
                    isFocus(it.isFocused)
                }
                .padding(top = 8.dp),
            enabled = editable,
            placeholder = {},
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = BlackColor,
                focusedContainerColor = if (isBabyNameIsFocused) TextFieldContainerColor else Color.White, unfocusedContainerColor = if (isBabyNameIsFocused) TextFieldContainerColor else Color.White, disabledContainerColor = if (isBabyNameIsFocused) TextFieldContainerColor else Color.White,
                cursorColor = BlueButtonColor,
                errorCursorColor = TextFiledRedColor,
                focusedBorderColor = BlueButtonColor,
                unfocusedBorderColor = LightGreyColor,
                disabledBorderColor = LightGreyColor,
                errorBorderColor = TextFiledRedColor
            ),
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = BoldDmSans,
                color = BlackColor,
                fontWeight = FontWeight(700)
            )
        )

        // The helper text under the field appears only when checkUserInput returns false for msg,
        // which defaults to an empty string.
        if (!msg.checkUserInput()) {
            Text(
                text = msg, style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = MediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF717171),
                    lineHeight = 16.sp
                )
            )
        }
    }
}

@PreviewScreenSizes
@Composable
private fun _customizeRecipe() {
    TalvaNorTheme {

    }
}
