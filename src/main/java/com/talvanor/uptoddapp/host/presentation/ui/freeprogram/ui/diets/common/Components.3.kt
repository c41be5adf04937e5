package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.compoent.ClickedWithoutRipple
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.DietFeature
import com.talvanor.uptoddapp.host.utils.constant.iconMarked

/**
 * Returns the icon resource and label for a diet or recipe item, where flg says whether it has
 * been fed or tried.
 */
private fun getTriedIcon(
    flg: Boolean,
    type: String,
    marked: String,
    ratingList: List<String>
): Pair<Int, String> {
    // valueOf throws IllegalArgumentException when type does not exactly match a DietFeature
    // constant name.
    return when (DietFeature.valueOf(type)) {
        DietFeature.DIET -> {
            val icon =
                if (flg) R.drawable.check_circle_tick else R.drawable.check_circle
            val text = if (flg) "Fed" else "Fed?"
            Pair(icon, text)
        }

        DietFeature.RECIPE -> {
            val iconReturn = getIconData(marked, ratingList, flg)
            Pair(iconReturn.first, iconReturn.second)
        }
    }
}

// Uses the marked rating's icon when one is set and ratings exist, otherwise the plain tick.
fun getIconData(marked: String?, ratingList: List<String>?, flg: Boolean): Pair<Int, String> {
    // An item that has not been tried always shows the empty circle with a question label,
    // whatever the rating.
    return if (!flg) Pair(R.drawable.check_circle, "Tried?") else {
        // The rating icon is used only when marked is set and ratings exist; otherwise this falls
        // back to the plain tick. If marked is absent from ratingList, indexOf gives -1, and -1 %
        // size is -1 in Kotlin, which makes the array index fail.
        if (!marked.checkUserInput() && !ratingList.isNullOrEmpty())
            Pair(
                iconMarked[ratingList.indexOf(marked) % iconMarked.size],
                marked!!
            )
        else {
            Pair(
                R.drawable.check_circle_tick, "Tried"
            )
        }
    }
}


/**
 * Both the whole badge and the inner label call onCLick. The label's own clickable adds a ripple,
 * and the outer box has none.
 */
@Composable
fun ChatDietWithSageButton(
    modifier: Modifier,
    image: Int = R.drawable.diet_nutration_list,
    bgColor: Color = newGreenColorLine,
    textColor: Color = Color.White,
    offsetY: Int = 16,
    text: String = "Ask\nA Nutritionist",
    onCLick: () -> Unit,
) {
    // The Box has no size of its own, so it takes the 79dp square image's size and the label lays
    // out against that.
    Box(modifier = modifier.ClickedWithoutRipple(onCLick), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = image),
            contentDescription = "Diet Sage",
            modifier = Modifier
                .width(79.dp)
                .aspectRatio(1.0f)  // Set the aspect ratio to 1:1
        )
        // The label is drawn after the image, so it sits on top. The offset pushes it partly below
        // the image's bottom edge.
        Box(
            modifier = Modifier
                .offset(y = offsetY.dp)  // Moves it below the Image
                .align(Alignment.BottomCenter)  // Aligns it at the bottom center of the Image
                .shadow(
                    elevation = 12.dp,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,  // Stroke width
                    color = Color.White,  // Stroke color
                    shape = RoundedCornerShape(8.dp)  // Rounded corners
                ).background(
                    color = bgColor,
                    shape = RoundedCornerShape(8.dp)
                ).clip(RoundedCornerShape(8.dp))
                .clickable { onCLick() }
                .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
