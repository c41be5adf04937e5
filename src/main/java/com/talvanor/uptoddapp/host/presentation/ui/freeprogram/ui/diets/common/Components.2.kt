package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import kotlin.text.take

/**
 * Shows a bold title above a description that collapses to 100 characters and 3 lines, expanding
 * on tap.
 */
@Composable
fun showWithDescriptionTips(title:String,data:String){
    // Expanded state survives recomposition but not leaving the composition, so each tip starts
    // collapsed again.
    var readMoreButtonStatus by remember {
        mutableStateOf(false)
    }
    // Collapsed text is limited to 3 lines; expanded uses Int.MAX_VALUE so the whole description
    // plus "Read Less" is shown.
    var maxLines: Int
    with(readMoreButtonStatus){
        maxLines = when(true){
            (this == true) -> Int.MAX_VALUE
            else -> 3
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                color = Color(0xFF000000),
                fontFamily = boldDmSans
            ))
        // Long descriptions are cut to 100 characters until expanded
        val data1:String = if(data.length <100){
            data
        }
        else{
            with(readMoreButtonStatus){
                when(true){
                    (this == true) ->
                        data
                    else -> data.take(100)
                }
            }
        }
        val str = buildAnnotatedString {
            append(data1)
            // Same 100-character threshold as the cut above, so the toggle label shows exactly
            // when the text can be shortened; a 99-character text gets no label and no click
            // effect.
            if (data.length >=100){
                withStyle(style = SpanStyle(color = blueButtonColor)) {
                    with(readMoreButtonStatus){
                        when(true){
                            (this==true) -> {
                                append("...Read Less")
                            }
                            (this==false) -> {
                                append("...Read More")
                            }
                        }
                    }
                }}
        }
        // Remembered so the clickable keeps one interaction source across recompositions.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // The whole text, not only the label, toggles expansion; indication is null so tapping
        // shows no ripple.
        Text(modifier=Modifier.padding(start = 0.dp).clickable(
            interactionSource = interactionSource,
            indication = null
        )
        {
            readMoreButtonStatus=!readMoreButtonStatus

        },
            text = str,
            overflow = TextOverflow.Ellipsis,
            maxLines=maxLines,
            style = TextStyle(fontSize = 14.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight(400),
                color = Color(0xFF000000),
                fontFamily = mediumDmSans),
        )

    }

}

@Preview(showBackground = true)
@Composable
private fun _showTips() {
    TalvaNorTheme {
        showWithDescriptionTips(
            title =  "1. We all know that Child Vaccination is important* boosting immunity, preventing disease and transmissibility. Different types of vaccines are available for different age groups. They are categorized into the universal immunization programme and special program. As a parent, you should ensure that your children receive the vaccine in time.",
            data = "1. We all know that Child Vaccination is important*" +
                    " boosting immunity, preventing disease and transmissibility. Different types of vaccines are available for different age groups. They are categorized into the universal immunization programme and special program. As a parent, you should ensure that your children receive the vaccine in time."
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
private fun _showPg(){
    TalvaNorTheme() {
        // Preview with a three-page pager state to render the dots.
        PageIndicatorDots(pagerState = rememberPagerState { 3 })
    }
}
