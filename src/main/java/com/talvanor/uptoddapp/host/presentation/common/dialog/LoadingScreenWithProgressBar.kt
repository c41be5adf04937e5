/*
 * Shows a blocking progress dialog, a spinner beside the caller's message with a bold "Please
 * Wait!" line under it, for as long as the caller passes showDialog as true. The caller owns the
 * visibility state, so hiding the dialog means recomposing with showDialog false. A back press or
 * an outside tap only invokes onDismissRequest.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/**
 * With the default empty onDismissRequest, a back press or an outside tap does nothing, and the
 * dialog stays until showDialog turns false.
 */
@Composable
fun LoadingScreenWithProgressBar(
    text: String,
    showDialog : Boolean,
    onDismissRequest: () -> Unit = {},
) {
// When this is false nothing is composed, so the dialog leaves the screen on the next
// recomposition.
if (showDialog){
    // usePlatformDefaultWidth keeps the window at the platform's default dialog width rather than
    // full screen.
    Dialog(
        onDismissRequest = onDismissRequest,
        DialogProperties(
            usePlatformDefaultWidth = true
        )
    ) {
        // This fills the dialog window and centres the white card in it both ways.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background comes before the padding, so the white rounded shape also covers the
            // 26dp and 16dp insets.
            Column(modifier = Modifier
                .background(Color(0xFFFFFFFF), shape = RoundedCornerShape(10.dp))
                .padding(
                    top = 26.dp,
                    bottom = 26.dp,
                    start = 16.dp,
                    end = 16.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // The spinner has no progress value, so it animates indefinitely.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(37.dp),
                        color = blueButtonColor,
                    )
                    Text(
                        text = buildAnnotatedString {
                            // The caller's text takes the base TextStyle below, which is weight
                            // 400, 14sp and centred.
                            append("$text")
                            // This span changes only the colour, weight and font family, so the
                            // size and centring still come from the outer TextStyle.
                            withStyle(
                                style = SpanStyle(
                                    color = blackColor,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans,
                                )
                            ) {
                                // The leading newline puts the bold line below the caller's text.
                                append(
                                    "\nPlease Wait!"
                                )
                            }
                        },
                        style = TextStyle(
                            color = blackColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = regularDmSans,
                            textAlign = TextAlign.Center
                        )
                    )
                }


            }

        }


    }
    }
}

/**
 * This preview runs only in the IDE with system UI drawn, and it is private, so app code cannot
 * call it.
 */
@Preview(showSystemUi = true)
@Composable
private fun _loadingScreenWithProgressBar(){

    TalvaNorTheme {
    }

}
