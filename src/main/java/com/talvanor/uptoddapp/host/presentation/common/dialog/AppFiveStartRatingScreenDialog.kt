/*
 * Shows a centered modal that, after a five-star rating, asks the user to leave a store review and
 * offers an email route to a reward. The caller controls whether it is visible through showDialog,
 * and the composable keeps no state of its own. Each tappable element only forwards to one of the
 * four callbacks, so the caller must set showDialog to false to close it. The layout is a
 * full-window column with a round close button above a white rounded card. The card holds a
 * heading, fixed stars, a benefits panel, a review button, a divider and tappable email text.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.shiningPointPassEarn
import com.talvanor.uptoddapp.host.presentation.theme.textEageItem

/**
 * The callbacks split by trigger: onDismiss for back press or an outside tap, onClose for the
 * round close button, review for the main button and email for the footer text. None of them hides
 * the dialog by itself.
 */
@Composable
fun AppFiveStartRatingScreenDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    review:()->Unit,
    email:()->Unit,
    onClose:()->Unit
) {
    // When this is false nothing is emitted, so the Dialog window leaves composition on the next
    // recomposition.
    if (showDialog) {

        // usePlatformDefaultWidth = false lets the content use the full window width, so the 16 dp
        // horizontal padding below sets the card's side margins. The setGravity call then reaches
        // the hosting dialog window through LocalView's parent and centers it. It silently does
        // nothing when that parent is not a DialogWindowProvider.
        Dialog(
            onDismissRequest = { onDismiss() },
            properties = DialogProperties(
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            (LocalView.current.parent as? DialogWindowProvider)?.window?.setGravity(Gravity.CENTER)
            // fillMaxSize together with Arrangement.Center places the close button and card in the
            // vertical middle of the window.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // align(Alignment.End) puts the 30 dp close button at the right edge above the
                // card, outside the white background.
                FloatingActionButton(
                    onClick = { onClose() },
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .size(30.dp)
                        .align(Alignment.End),
                    shape = CircleShape,
                    containerColor = textEageItem,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close), contentDescription = "Add Evnets"
                        )
                    }
                )


                // The background comes first in the chain with no padding before it, so the white
                // rounded shape hugs the children exactly. Spacing inside the card comes from each
                // child's own padding.
                Column(modifier = Modifier.background(color = Color(0xffffffff), shape = RoundedCornerShape(10.dp)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){


                    Text(text = "We love 5 Stars!", modifier = Modifier.padding(top = 16.dp), style = TextStyle(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Center,

                        )
                    )

                    Text(text = "You rated this Activity", modifier = Modifier.padding(top = 4.dp), style = TextStyle(
                        color = lightGreyColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,

                        )
                    )

                    //Five start
                    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp,Alignment.CenterHorizontally)){
                        // Always draws five selected stars, because the dialog takes no rating
                        // parameter. The count therefore never reflects a passed-in rating.
                        repeat(5){
                            Image(
                                painterResource(id = R.drawable.ic_start_selected),
                                contentDescription = "image description",
                                contentScale = ContentScale.Fit,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }


                    // This line is styled in the button color but has no click handler; only the
                    // button further down triggers review.
                    Text(text = "Review us now on Play/App store",modifier = Modifier.padding(top = 21.dp), style = TextStyle(
                        color = blueButtonColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = boldDmSans
                        )
                    )


                    //Benefits
                    Column(modifier = Modifier.padding(start = 47.dp,top = 16.dp,end = 47.dp, bottom = 16.dp).background(brush = shiningPointPassEarn, shape = RoundedCornerShape(8.dp)).padding(start = 8.dp, top = 17.dp, end = 8.dp, bottom = 17.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){


                        // In the panel's modifier chain the outer 47 dp padding acts as a margin,
                        // the gradient is painted next, and the 8/17 dp padding then insets this
                        // text inside the gradient. The leading spaces and the newline lay the
                        // text out as a two-line numbered list.
                        Text(text = " 1. Earn extra 15 days access\n 2. Bonus gift from Kidora’s side" , style = TextStyle(
                            color = Color(0xffffffff),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = boldDmSans
                            ))



                    }

                    //Button
                    Button(onClick = review,modifier = Modifier.padding(start = 47.dp,top = 16.dp,end = 47.dp), colors = ButtonDefaults.buttonColors(
                        containerColor = blueButtonColor,
                        contentColor = Color(0xffffffff)
                    ) ) {
                        // The button passes review straight through as onClick, so a tap calls it
                        // with no extra handling.
                        Text(text = "Review now", modifier = Modifier, style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = mediumDmSans,
                        ))
                    }


                    //HR
                    horizontalLine(16, 16, 14, 32)

                    //Email
                    val emailText = buildAnnotatedString {
                        // The double space here and the spaces around the highlighted span are
                        // what separate the words once the three parts are joined.
                        append("Simply send the review  screenshot on")
                        // withStyle colors only the span appended inside it. The rest of the
                        // string takes blackColor from the Text's TextStyle.
                        withStyle(style = SpanStyle(color = blueButtonColor )) {
                            append(" reviews@kidora.example ")
                        }
                        append("to earn amazing benefits")
                    }

                    // clickable wraps the whole Text, so a tap anywhere on it calls email, not
                    // only a tap on the highlighted span. Because padding comes before clickable,
                    // the padded margin is not part of the touch area.
                    Text(text = emailText, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp).clickable { email() }, style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,
                        color = blackColor
                    ))



                }


            }

        }

    }

}
