package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.colorSuperColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

// Lays out the more-about-program row: a feature image and title beside a
// rounded text block.
@Composable
private fun MoreAboutProgram(modifier: Modifier, featureTittle: String, img: Int, moreAboutProgram: String){

    Row(modifier=modifier, horizontalArrangement =  Arrangement.SpaceBetween ,
        verticalAlignment = Alignment.CenterVertically){
        // Weights 0.5f and 1f split the width left after padding one to two, so the image column
        // takes a third and the text box two thirds; align(Top) pins this column to the top even
        // though the row centres children vertically.
        Column(horizontalAlignment = Alignment.CenterHorizontally,modifier=Modifier.padding(start = 10.dp).weight(0.5f).padding(end = 0.dp).align(Alignment.Top),
            verticalArrangement = Arrangement.Top
            ) {
            // aspectRatio(2f) makes the image half as tall as the column is wide, so its height
            // follows the weighted width.
            Image(painter = painterResource(id=img), contentDescription ="FeatureImage",
            modifier = Modifier.aspectRatio(2f))
            // The title has no line limit and wraps under the image, so a long title can make this
            // column taller than the text box.
            Text(text = featureTittle,style= TextStyle(  fontSize = 12.sp,
                fontFamily = regularDmSans,
                fontWeight = FontWeight(400),
                color = blackColor,
                textAlign = TextAlign.Center,
            ))
        }
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier
            .weight(1f)
            .background(
                shape = RoundedCornerShape(12.dp),
                color = colorSuperColor
            )){
            // Text past two lines ends in an ellipsis, so the box height stays at most two lines
            // of 14.sp text plus 8.dp padding on each side.
            Text(text=moreAboutProgram,

                modifier = Modifier.padding(8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = blackColor,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
