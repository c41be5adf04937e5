/*
 * Draws the body of one lazy-list item on the recipe customization screen, adding a form only when
 * the chosen option is "ALTERNATE_RECIPE". The form has country and season fields that open a
 * shared bottom sheet, and a free-text ingredients box. The two picker fields and the sheet share
 * two states: selectInformation holds what the sheet lists and showBottomSheet controls whether it
 * is shown. Whatever the option, a weighted spacer and a submit button close the item, and the
 * button's colour and loading state come from the caller's states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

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
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * List item body of the recipe customization screen.
 * [columnScope] is the enclosing column, used to let the spacer take the remaining height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LazyItemScope.CustomizeRecipeItemContent(
    columnScope: ColumnScope,
    selectedOption: MutableState<String>,
    country: MutableState<String>,
    searchViewModel: SearchViewModel,
    countryList: Array<String>,
    selectInformation: MutableState<String>,
    showBottomSheet: MutableState<Boolean>,
    season: MutableState<String>,
    seasonList: Array<String>,
    filterData: State<List<Any>>,
    text: MutableState<String>,
    showLoading: MutableState<String>,
    recipe: RecipeDetail?,
    viewModel: RecipeViewModel,
    error: MutableState<String>
) {
    // The form, the bottom sheet and the text box exist only in this branch, so the sheet leaves
    // composition when another option is chosen, even while showBottomSheet is still true.
    if (selectedOption.value == "ALTERNATE_RECIPE") {


        // Draws the divider that separates the option list above from the form.
        horizontalLine(16, 16, 0, 9)


        Text(
            text = "Please Fill The Option",
            modifier = Modifier.padding(
                start = 16.dp,
                top = 22.dp,
                end = 58.dp
            ), style = TextStyle(
                fontSize = 18.sp,
                color = Color(0xFF212121),
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 24.sp
            )
        )

        // spacedBy puts exactly 16dp between the two picker fields, and the padding keeps them in
        // line with the texts above and below.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 16.dp
            )
        ) {


            // Read-only field (editable = false) that shows the current country and takes no
            // typing, so the clickable modifier is its only input path. indication = null removes
            // the ripple on tap.
            EditInformation(
                "Select Country",
                country.value,
                keyboardType = KeyboardType.Text,
                editable = false,
                isBabyNameIsFocused = false,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // CountryPickerClick returns a function, and the trailing () calls it on each
                    // tap. It is given selectInformation and showBottomSheet, the same pair the
                    // sheet below reads.
                    CountryPickerClick(
                        searchViewModel,
                        countryList,
                        selectInformation, showBottomSheet
                    )()
                },
                babyNameChange = {},
                isFocus = {})

            // Works like the country field but shows season.value and passes seasonList.
            EditInformation(
                "Select your Season",
                season.value,
                keyboardType = KeyboardType.Text,
                editable = false,
                isBabyNameIsFocused = false,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Uses the same selectInformation and showBottomSheet states as the country
                    // picker, so only one sheet can be open at a time.
                    SeasonPickerClick(
                        searchViewModel,
                        seasonList,
                        selectInformation, showBottomSheet
                    )()
                },
                babyNameChange = {},
                isFocus = {})

        }



        Text(
            buildAnnotatedString { append("What Ingredients you have?") },
            modifier = Modifier.padding(
                start = 16.dp,
                top = 0.dp,
                end = 41.dp
            ), style = TextStyle(
                fontSize = 16.sp,
                color = blackColor,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 22.sp
            )
        )


        // The sheet is composed only while this flag is true; its dismiss lambda sets it back to
        // false.
        if (showBottomSheet.value) {

            // Reads the value once so the sheet gets a single snapshot for this composition. A
            // change to selectInformation causes a recomposition that passes the new value.
            val value = selectInformation.value
            // The list comes from filterData, and typing in the sheet goes to searchViewModel
            // through SearchQueryChange. OptionSelected gets season, country, selectInformation
            // and showBottomSheet, so one selection handler serves both pickers.
            DeliveryDetailBottomSheet(
                value,
                "Information",
                filterData.value,
                {
                    // Closing the sheet only clears the flag; season, country and
                    // selectInformation keep their values.
                    showBottomSheet.value = false
                },
                SearchQueryChange(searchViewModel),
                OptionSelected(
                    selectInformation, season, country,
                    showBottomSheet
                )
            )
        }
        // Multi-line ingredients box with a minimum height of 140dp. Each edit is written to text
        // through TextValueChange(text), and the button colour below depends on that state.
        OutlinedTextField(
            value = text.value, onValueChange = TextValueChange(text), modifier = Modifier
                .heightIn(min = 140.dp)
                .fillMaxWidth()
                .onFocusChanged(IgnoreFocusState)
                .padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 24.dp
                ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = blueButtonColor,
                unfocusedBorderColor = lightGreyColor,
                disabledBorderColor = lightGreyColor,
                errorBorderColor = textFiledRedColor,
                focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                focusedTextColor = blackColor,
                cursorColor = blueButtonColor,
                errorCursorColor = textFiledRedColor
            ),
            shape = RoundedCornerShape(12.dp),
            textStyle = TextStyle(
                fontSize = 14.sp,
                color = blackColor,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
            )
        )


    }


    // LazyItemScope has no weight modifier, so the enclosing column's scope is used to let the
    // spacer take the remaining height and push the button to the bottom.
    Spacer(modifier = with(columnScope) { Modifier.weight(1f) })

    // isLoading is the negation of checkUserInput(showLoading.value). The colour is
    // textFieldBorderColor only when selectedOption passes checkUserInput and either the option is
    // not "ALTERNATE_RECIPE" or text also passes. For example, with "ALTERNATE_RECIPE" selected
    // and text failing the check, the button is blueButtonColor. SubmitPersonalisation gets every
    // input state plus error, so the submit step can report a problem back through that state.
    BlueButtonWidget(
        text = "Customize Now",
        paddingStart = 16,
        paddingEnd = 16,
        paddingTop = 24,
        paddingBottom = 0,
        isLoading = !checkUserInput(showLoading.value),
        buttonColor = if (checkUserInput(selectedOption.value) &&
            (selectedOption.value != "ALTERNATE_RECIPE" || (checkUserInput(
                text.value
            )))
        ) textFieldBorderColor else blueButtonColor,
        listener = SubmitPersonalisation(
            recipe,
            viewModel, country, error, season, selectedOption, text
        )
    )
}
