/*
 * Draws the chat screen's input row: a rounded text field for the user's query and a send button
 * beside it. The text field reads and writes the shared chatQuery state, so whatever is typed
 * stays in that holder between recompositions. Clicking the button hands the same chatQuery and
 * sessionIDMain holders, with the context, view model and chatScreen string, to a fresh
 * SendQueryClickHandler. The chatScreen string also picks the button's colour.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.ChatScreenViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

// Input row of the chat screen: the query field and the send button.
internal class ChatScreenAnimatedContent(
    private val chatScreen: String,
    private val chatQuery: MutableState<String>,
    private val context: Context,
    private val viewModel: ChatScreenViewModel,
    private val sessionIDMain: MutableState<String>,
) {
    /**
     * Called as a function, for example chatScreenAnimatedContent(scope), inside a composable.
     * Each recomposition reads chatQuery.value and chatScreen again.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Transparent background with side and bottom padding only, so the row sits flush against
        // whatever is above it and 16dp above the bottom edge.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(Color.Transparent)
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 0.dp,
                    bottom = 16.dp
                )
        ) {
            // The 8dp spacing separates the field from the button; vertical centring keeps the
            // button level with the field as the field's height changes.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fillMaxWidth followed by weight(1f) makes the field take all the width the
                // button leaves over. onValueChange is wrapped in remember so the same lambda is
                // reused across recompositions; it writes straight into chatQuery, so the field
                // shows chatQuery.value on the next pass.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    value = chatQuery.value,
                    onValueChange = remember { { newValue: String -> chatQuery.value = newValue } },
                    textStyle = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    ),
                    placeholder = { Text("Ask Leela Your Query") },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text
                    ),
                    shape = RoundedCornerShape(33.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = blackColor,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        cursorColor = blueButtonColor,
                        errorCursorColor = textFiledRedColor,
                        focusedBorderColor = blueButtonColor,
                        unfocusedBorderColor = lightGreyColor,
                        disabledBorderColor = lightGreyColor,
                        errorBorderColor = textFiledRedColor
                    ),
                )
                // A new handler is built on every click and invoked at once. It receives the
                // MutableState holders rather than their strings, so it works with the values
                // current at click time. Colour choice: when checkUserInput(chatScreen) is true
                // the button is blue. Otherwise, chatScreen equal to "NEW_RECIPE" gives the dark
                // green 0xFF2D4B41, and any other screen gives red.
                FloatingActionButton(
                    onClick = {
                        SendQueryClickHandler(
                            context = context,
                            viewModel = viewModel,
                            chatScreen = chatScreen,
                            chatQuery = chatQuery,
                            sessionIdMain = sessionIDMain,
                        )()
                    },
                    shape = RoundedCornerShape(33.dp),
                    containerColor = if (checkUserInput(chatScreen)) blueButtonColor else if (chatScreen == "NEW_RECIPE") Color(0xFF2D4B41) else colorRed,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ),
                    content = ComposableSingletonsChatScreenKt.lambda7
                )

            }
        }
    }
}
