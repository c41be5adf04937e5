/*
 * Renders one entry of a recipe's question list inside a lazy list item: a bold title, then a
 * column of rows, each with a radio button and the option text. The chosen answer lives in a
 * MutableState owned by the caller, which holds the selected option's queryType string. Tapping a
 * row or its radio button writes that string, and a radio button shows as selected when its
 * option's queryType equals the stored value. Options whose queryType is LANGUAGE_TRANSLATION are
 * never shown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The recipe may be null. The selected-option state is shared with the caller, which reads the
 * choice back from it.
 */
class QuestionItemContent(
    private val recipe: RecipeDetail?,
    private val selectedOption: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null recipe or null question list gives null data, so the title falls back to an empty
        // string and the options block renders nothing.
        val data = recipe?.question?.get(index)
        val title = data?.question.orEmpty()

        Text(
            text = title,
            modifier = Modifier
                .padding(start = 24.dp, top = 22.dp, end = 58.dp, bottom = 0.dp),
            style = TextStyle(
                fontSize = 18.sp,
                lineHeight = 24.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color(0xFF212121)
            )
        )

        // Null options simply produce an empty column below the title.
        val options = data?.options
        Column(modifier = Modifier.padding(start = 10.dp, top = 24.dp, end = 39.dp)) {
            options?.forEach { option ->
                if (option.queryType != "LANGUAGE_TRANSLATION") {
                    // Each shown option gets its own remembered interaction source for the row's
                    // click handling.
                    val interactionSource = remember { MutableInteractionSource() }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(interactionSource = interactionSource, indication = null) {
                                // The whole row acts as a hit target and stores the same value the
                                // radio button does.
                                selectedOption.value = option.queryType
                            },
                        verticalAlignment = Alignment.Top
                    ) {
                        // Selection is matched by queryType, not by position or text, so options
                        // with equal queryType values show as selected together.
                        RadioButton(
                            selected = option.queryType == selectedOption.value,
                            onClick = {
                                selectedOption.value = option.queryType
                            },
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = 0.dp)
                                .align(Alignment.Top),
                            colors = RadioButtonDefaults.colors(
                                selectedColor = blueButtonColor
                            )
                        )
                        Text(
                            text = option.query,
                            modifier = Modifier.padding(top = 10.dp, bottom = 8.dp),
                            style = TextStyle(
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = blackColor
                            )
                        )
                    }
                }
            }
        }
    }
}
