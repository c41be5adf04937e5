/*
 * Renders a centered question block as one lazy-list item: a divider, a heading, and an outlined
 * chat button, stacked top to bottom in a full-width column. The button's click handler is built
 * by questionClickAction from the NavController the class holds, so the composable itself keeps no
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.bookDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * navController is used only to build the button's click action.
 */
class YogaDetailQuestionItem(private val navController: NavController) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Makes the LazyItemScope the receiver for the block; the body uses none of its members.
        with(item) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This comes first in the column, so it draws above the heading.
                horizontalLine(16, 16, 0, 32)

                // The heading text is a literal, while the button label is read from resources.
                Text(
                    text = "Have a Question?",
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF212121),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,
                    )
                )

                // questionClickAction is called again on each recomposition, and its result
                // becomes onClick. The bottom padding of 44 dp leaves the space below the item.
                OutlinedButton(
                    onClick = questionClickAction(navController),
                    modifier = Modifier.padding(top = 24.dp, bottom = 44.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White
                    ),
                    border = BorderStroke(1.dp, blueDash),
                ) {
                    // The label's color is blueDash, the same as the button border, so the two
                    // match.
                    Text(
                        text = stringResource(id = R.string.chat_now),
                        color = blueDash,
                        fontSize = 14.sp,
                        fontFamily = bookDmSans,
                        fontWeight = FontWeight(400)
                    )
                }
            }
        }
    }
}
