/*
 * Draws a rating summary card: a bold title, a row of five star images split into filled and empty
 * by the rating, a round button beside them that passes taps to the caller's callback, and a line
 * inviting the user to share progress on Community. The composable keeps no state of its own: the
 * caller supplies the title, the rating and the click handler, and a preview renders it with
 * defaults inside the app theme.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

 /**
  * The rating is expected to lie between 0 and 5, because the two star loops below split a fixed
  * total of five. A value outside that range changes the number of stars drawn.
  */
 @Composable
fun RateUsScreen(
 modifier : Modifier = Modifier,
 title :String="You rated this activity",
 rating :Int=0,
 onClicked:()->Unit
) {
 // The caller's modifier is extended with elevatedShadow rather than replaced, so sizing or
 // padding passed in still applies. In CardColors the four positional colors are container,
 // content, disabled container and disabled content. RoundedCornerShape(17.dp, 17.dp) rounds only
 // the top two corners and leaves the bottom corners square.
 Card (
  modifier = modifier.elevatedShadow(color = Color.Black.copy(0.12f), offsetX = (-4).dp, offsetY = (-4).dp, blurRadius = 8.dp),
        colors = CardColors(
  Color.White,
  Color.Black,
  Color.White,
  Color.White
        ),
        elevation = CardDefaults.cardElevation(
   defaultElevation = 100.dp,
   focusedElevation = 100.dp),
        shape = RoundedCornerShape(17.dp, 17.dp)

    ) {
        Column(modifier= Modifier
         .fillMaxWidth()
         .padding(16.dp),
         verticalArrangement = Arrangement.Center,
         horizontalAlignment = Alignment.CenterHorizontally){
         Text(
          text =title, modifier = Modifier.align(Alignment.CenterHorizontally),
          style = TextStyle(
           color = Color(
            red = 0,
            green = 0,
            blue = 0,
            alpha = 255
           ),
           fontSize = 14.sp,
           fontWeight = FontWeight(
            weight = 700
           ),
           fontFamily = boldDmSans,
           textAlign = TextAlign.Center
          )
         )

         Row(modifier= Modifier
          .fillMaxWidth()
          .padding(top = 8.dp),
          horizontalArrangement = Arrangement.spacedBy(27.dp,Alignment.CenterHorizontally),
          verticalAlignment = Alignment.CenterVertically) {
          // The inner row's 27dp start padding matches the outer row's 27dp gap.
          Row(
           modifier = Modifier.padding(start = 27.dp),
           horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
           verticalAlignment = Alignment.Top
          ) {

           // Draws one filled star per rating point. For example, a rating of 3 draws three filled
           // stars here.
           repeat(rating) {
            Image(
             painter = painterResource(id = R.drawable.ic_start_selected),
             contentDescription = "image description",
             contentScale = ContentScale.Inside,
             modifier = Modifier.size(24.dp)
            )
           }
           // Draws empty stars for the rest of the five. With a rating of 3 this adds two. If the
           // rating is above 5, the count is negative, repeat draws nothing, and more than five
           // filled stars appear. A negative rating instead yields more than five empty stars.
           repeat(5 - rating) {
            Image(
             painter = painterResource(id = R.drawable.ic_unselected_start),
             contentDescription = "image description",
             contentScale = ContentScale.Inside,
             modifier = Modifier.size(24.dp)
            )
           }
          }

          // The button has an empty content slot, so only its circular colorTipsBg background is
          // visible. A tap calls the caller's onClicked handler.
          IconButton(
           onClick = {onClicked()},
           modifier = Modifier.background(colorTipsBg, shape = CircleShape)
          ) {

          }
         }


         Text(
          text = "Share your progress on Community", modifier = Modifier
           .padding(top = 8.dp),
          style = TextStyle(
           color = Color(
            red = 113,
            green = 113,
            blue = 113,
            alpha = 255
           ),
           fontSize = 14.sp,
           fontWeight = FontWeight(
            weight = 500
           ),
           fontFamily = mediumDmSans,
           lineHeight = 24.sp
          )
         )
        }
    }
}

@Preview(backgroundColor = 0xFFF2F7FF, showBackground = true, showSystemUi = true)
@Composable
private fun _RateUsScreen() {

 TalvaNorTheme {
  // The default rating of 0 shows five empty stars, and the trailing lambda makes onClicked do
  // nothing in the preview.
  RateUsScreen(Modifier) {}
 }

}
