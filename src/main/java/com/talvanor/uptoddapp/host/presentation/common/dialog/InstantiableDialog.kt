/*
 * Shows a bottom-anchored modal sheet with a gradient "Celebration!" header, an image beside a
 * formatted title, a description, and a one-line message field with a send button. The dialog
 * keeps no state of its own. The text comes in as msg, and each edit goes out through msgChang, so
 * the caller must store the new text and pass it back or the field will not change. The close
 * icon, a tap outside or back press all call onDismiss. The send button only calls onConfirm, so
 * the caller reads its stored message and decides whether to close.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorEnisten
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.utils.formatedStringData

/**
 * Only tittle goes through formatedStringData before display; description and msg are shown
 * exactly as passed, and image is handed straight to ImageView.
 */
@Composable
fun InstantiableDialog(
    tittle: String, description: String, image: String, msg: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit, msgChang: (String) -> Unit,
) {

    // With usePlatformDefaultWidth off, the window is not held to the platform's default dialog
    // width, so the header Box's fillMaxWidth below can stretch the sheet across the screen.
    Dialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            dismissOnClickOutside = true, usePlatformDefaultWidth = false
        )
    ) {
        // Anchor the dialog window to the bottom of the screen
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // The safe cast turns a parent that is not a DialogWindowProvider into null, and the call
        // is then skipped, leaving the window at its default position. Setting the same gravity
        // again on each recomposition changes nothing.
        dialogWindowProvider?.window?.setGravity(Gravity.BOTTOM)

        // This RoundedCornerShape overload rounds only the top-start and top-end corners and
        // leaves the bottom ones square, which fits a sheet that rests on the bottom edge.
        Column(
            modifier = Modifier.background(
                color = Color.White, shape = RoundedCornerShape(16.dp, 16.dp)
            ), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header repeats the top-only shape so the gradient stays clipped to the same
            // rounded corners as the white sheet behind it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = blueGradient, shape = RoundedCornerShape(16.dp, 16.dp)
                    ), contentAlignment = Alignment.TopStart
            ) {
                // SpaceBetween puts the header text at the start and the close button at the far
                // end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Celebration!", modifier = Modifier.padding(start = 16.dp),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = Color.White,
                        )
                    )
                    // The close button calls the same onDismiss as a tap outside, so the caller
                    // handles every way of closing in one place.
                    IconButton(
                        onClick = onDismiss,
                        content = {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "close",
                                tint = Color.White,
                            )

                        }
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is drawn in a fixed 53 by 63 dp box with ContentScale.FillBounds. That
                // mode stretches the image unevenly rather than cropping it, so an image with
                // another aspect ratio is distorted.
                ImageView(
                    Modifier
                        .width(53.dp)
                        .height(63.dp), image, ContentScale.FillBounds, "image description")
                // Arrangement.Start adds no gap, so the title sits directly against the image.
                Text(
                    text = formatedStringData(tittle), style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                        color = colorEnisten
                    )
                )
            }
            // The description is centered within its own width and padded 24 dp on each side,
            // matching the title row's side padding.
            Text(
                text = description,
                modifier = Modifier.padding(
                    top = 16.dp,
                    start = 24.dp,
                    end = 24.dp
                ), style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center,
                    color = Color.Black,
                )
            )
            // The 34 dp bottom padding is larger than the 24 dp top padding and gives the input
            // row extra room above the bottom edge. spacedBy(8.dp) sets the gap between the field
            // and the button.
            Row(
                modifier = Modifier
                    .background(
                        color = Color.White
                    )
                    .padding(
                        top = 24.dp,
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 34.dp

                    ), horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the field take whatever width is left once the button is
                // measured, so the button keeps its natural size. singleLine stops Enter from
                // inserting a newline. Because value is msg, typed characters show only after the
                // caller feeds the updated text back.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    singleLine = true,
                    value = msg,
                    onValueChange = msgChang,
                    textStyle = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blackColor
                    ),
                    placeholder = {
                        Text(
                            text = "Enter some message here",
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(400),
                                color = lightGreyColor
                            ),
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    shape = RoundedCornerShape(33.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = blackColor,
                        focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                        focusedBorderColor = blueButtonColor,
                        unfocusedBorderColor = lightGreyColor,
                        disabledBorderColor = lightGreyColor,
                        errorBorderColor = textFiledRedColor,
                        cursorColor = blueButtonColor,
                        errorCursorColor = textFiledRedColor,
                    ),
                )

                // onConfirm takes no arguments, so the message is not passed along here; the
                // caller must use the value it stored from msgChang. Both elevations are zero, so
                // the button draws flat beside the field.
                FloatingActionButton(
                    onClick = { onConfirm.invoke() }, shape = RoundedCornerShape(33.dp),
                    containerColor = blueButtonColor,
                    elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp),

                    content = {
                        Icon(
                            imageVector = Icons.Default.Send,
                            tint = Color.White,
                            contentDescription = "save"
                        )
                    })

            }
        }

    }
}
