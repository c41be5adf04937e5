package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/** One yoga activity of the list; a tap opens its detail. */
@Composable
fun YogaQuestionCard(item: YogaResponseItem, controller: NavController?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, start = 16.dp, end = 16.dp)
            .clickable(onClick = OpenYogaDetailAction(controller, item))
    ) {
        ImageView(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(9.dp))
                .aspectRatio(1.5f),
            image = item.image,
            contentScale = ContentScale.Crop,
            contentDescription = item.title
        )
        Text(
            text = item.title,
            fontFamily = mediumDmSans,
            fontSize = 16.sp,
            color = blackColor,
            modifier = Modifier.padding(top = 8.dp)
        )
        Text(
            text = item.description,
            fontFamily = mediumDmSans,
            fontSize = 12.sp,
            color = lightGreyColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
