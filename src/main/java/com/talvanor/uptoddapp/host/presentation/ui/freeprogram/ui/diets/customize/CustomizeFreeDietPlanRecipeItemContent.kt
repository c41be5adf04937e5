/*
 * Renders one item of the free diet plan customization screen. When the chosen option is
 * "ALTERNATE_RECIPE" it shows country and season pickers, a search bottom sheet, and free-text
 * fields for ingredients and allergies; the spacer and submit button are always shown. Every value
 * lives in MutableState objects passed in by the caller. The item reads them during composition
 * and hands them to small action objects that write back. The pickers and the sheet share
 * selectInformation and showBottomSheet, so one sheet serves both pickers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Implements the composable function type (LazyItemScope) -> Unit, so an instance can be passed
 * directly as lazy list item content. Because it holds State references rather than plain values,
 * reading .value inside invoke makes Compose recompose the item whenever the caller or an action
 * updates that state.
 */
class CustomizeFreeDietPlanRecipeItemContent(
    private val columnScope: ColumnScope,
    private val selectedOption: MutableState<String>,
    private val country: MutableState<String>,
    private val searchViewModel: SearchViewModel,
    private val countryList: Array<String>,
    private val selectInformation: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>,
    private val season: MutableState<String>,
    private val seasonList: Array<String>,
    private val filterData: State<List<Any>>,
    private val text: MutableState<String>,
    private val foodAllergies: MutableState<String>,
    private val showLoading: MutableState<String>,
    private val id: Long,
    private val viewModel: RecipeViewModel,
    private val error: MutableState<String>,

    ) : @Composable (LazyItemScope)-> Unit{
    /**
     * Called by the lazy list with its item scope. Each value is read from the shared state at
     * this point, so the output always reflects the latest writes from the action objects.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(
        column: LazyItemScope
    ) {
        // This is an exact string comparison. Any other value, including an empty one, skips the
        // whole form, leaving only the spacer and the button.
        if (selectedOption.value == "ALTERNATE_RECIPE"){
            horizontalLine(16, 16, 0, 9)
            Text(
                text = "Please Fill The Option",
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight =24.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color= Color(0xFF212121)
                ), modifier = Modifier.padding(
                    start = 16.dp,
                    end = 58.dp,
                    top = 22.dp,
                )
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // The country field is read-only, so a tap is caught by clickable instead.
                // indication = null removes the ripple. remember keeps one interaction source for
                // this call site across recompositions, so a new one is not created on every
                // recomposition.
                EditInformation(
                    title = "Select Country",
                    babyName = country.value,
                    keyboardType = KeyboardType.Text,
                    editable = false,
                    isBabyNameIsFocused = false,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = ShowCountrySelectionAction(searchViewModel, countryList, selectInformation, showBottomSheet)
                    ),
                    babyNameChange = NoOpStringCallback,
                    isFocus = NoOpBooleanCallback
                )


                // This mirrors the country field but passes seasonList and its own callback
                // objects. It writes to the same selectInformation and showBottomSheet states, so
                // both pickers drive the single sheet below.
                EditInformation(
                    title = "Select your Season",
                    babyName = season.value,
                    keyboardType = KeyboardType.Text,
                    editable = false,
                    isBabyNameIsFocused = false,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = ShowSeasonSelectionAction(searchViewModel, seasonList, selectInformation, showBottomSheet)
                    ),
                    babyNameChange = NoOpStringCallbackB,
                    isFocus = NoOpBooleanCallbackB
                )
            }
            // AnnotatedString is used here, while the form title above takes a plain String. Both
            // render the same way, since no spans are added.
            Text(
                text = AnnotatedString("What Ingredients you have?"),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight =22.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color= blackColor
                ), modifier = Modifier.padding(start = 16.dp,
                    end = 41.dp, top = 0.dp,),
            )

            // The sheet is composed only while showBottomSheet is true. Setting that state to
            // false removes it on the next recomposition. filterData.value is read here, so new
            // search results from searchViewModel recompose the sheet. The result action receives
            // season, country and showBottomSheet, which lets one sheet fill either picker.
            if(showBottomSheet.value){
                DeliveryDetailBottomSheet(
                    selectInformation.value,
                    "Information",
                    filterData.value,
                    HideBottomSheetAction(showBottomSheet),
                    SearchQueryChangedAction(searchViewModel),
                    SelectionResultAction(selectInformation, season, country, showBottomSheet)
                )
            }
            // The field shows exactly what text.value holds, so typing appears only after
            // TextChangedAction updates that state. Modifier order matters here: padding comes
            // after heightIn, so the 140dp minimum includes the 10dp top padding. That leaves at
            // least 130dp for the field box itself.
            OutlinedTextField(value = text.value, onValueChange = TextChangedAction(text), modifier = Modifier
                .heightIn(min = 140.dp)
                .fillMaxWidth()
                .onFocusChanged(IgnoreFocusChange)
                .padding(
                    start = 16.dp,
                    end = 24.dp,
                    top = 10.dp,
                ),

                textStyle = TextStyle(
                    color = blackColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = blackColor,
                    focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                    cursorColor = blueButtonColor,
                    errorCursorColor = textFiledRedColor,
                    focusedBorderColor = blueButtonColor,
                    unfocusedBorderColor = lightGreyColor,
                    disabledBorderColor = lightGreyColor,
                    errorBorderColor = textFiledRedColor
                )
            )

            // The 16dp top padding separates this heading from the ingredients field above. The
            // ingredients heading uses 0dp because the picker column's 16dp vertical padding
            // already supplies that gap.
            Text(
                text = AnnotatedString("What Allergies does your Baby have?"),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight =22.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color= blackColor
                ), modifier = Modifier.padding(start = 16.dp, end = 41.dp,
                    top = 16.dp,),

                )

            // This field has the same layout and colours as the ingredients field, but it is bound
            // to foodAllergies. Unlike the ingredients text, this value plays no part in the
            // button colour check below.
            OutlinedTextField(value = foodAllergies.value, onValueChange = FoodAllergiesChanged(foodAllergies), modifier = Modifier
                .heightIn(min = 140.dp)
                .fillMaxWidth()
                .onFocusChanged(IgnoreFocusChangeSecond)
                .padding(
                    start = 16.dp,
                    end = 24.dp,
                    top = 10.dp,
                ),

                textStyle = TextStyle(
                    color = blackColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = blackColor,
                    focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                    cursorColor = blueButtonColor,
                    errorCursorColor = textFiledRedColor,
                    focusedBorderColor = blueButtonColor,
                    unfocusedBorderColor = lightGreyColor,
                    disabledBorderColor = lightGreyColor,
                    errorBorderColor = textFiledRedColor
                )
            )
        }
        // weight is only available in ColumnScope, not in LazyItemScope, so the captured
        // columnScope is used. The spacer takes the remaining height of that column and pushes the
        // button below it.
        columnScope.apply { Spacer(modifier = Modifier.weight(1f)) }
        // The button is enabled when checkUserInput rejects showLoading.value. Its colour is
        // textFieldBorderColor when selectedOption passes the check and either the option is not
        // "ALTERNATE_RECIPE" or text passes too; otherwise it is blueButtonColor. For example,
        // "ALTERNATE_RECIPE" with ingredients text that fails the check gives blueButtonColor. The
        // submit action receives id, viewModel and the states for country, error, season, option,
        // ingredients and allergies.
        BlueButtonWidget("Customize Now", 16, 16, 24, 0, !checkUserInput(showLoading.value),
            buttonColor = if (checkUserInput(selectedOption.value) && (selectedOption.value != "ALTERNATE_RECIPE" || checkUserInput(text.value))) textFieldBorderColor else blueButtonColor,
            listener = SubmitFreeDietRecipeAction(id, viewModel, country, error, season, selectedOption, text, foodAllergies))
    }
}
