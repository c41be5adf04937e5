/*
 * Builds one lazy-list row for the program detail screen: a centered heading, then the program
 * image taken from the response's nested program details. Both the heading and the image override
 * the column's start alignment to center themselves. The row adds no horizontal padding, so the
 * image spans the full item width.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.programdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.programdetail.ProgramResponse
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.ProgramDetailImageItem(data: ProgramResponse) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Program Details",
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(top = 24.dp, bottom = 24.dp),
            style = TextStyle(
                fontSize = 20.sp,
                color = BlackColor,
                fontWeight = FontWeight.W700,
                fontFamily = boldDmSans,
                textAlign = TextAlign.Center,
            )
        )

        // The fixed aspect ratio derives height from width: on a 360 dp wide item the image box is
        // about 280 dp tall. FillWidth then scales the picture to that width, cropping it or
        // leaving space vertically if the picture's own ratio differs.
        ImageView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.286259541984733f)
                .align(alignment = Alignment.CenterHorizontally),
            image = data.data.programDetails.programImage,
            contentDescription = "image description",
            contentScale = ContentScale.FillWidth,
        )

    }
}
