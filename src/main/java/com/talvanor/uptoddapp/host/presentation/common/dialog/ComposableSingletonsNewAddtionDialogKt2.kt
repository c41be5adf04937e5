package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/*--- ComposableSingletonsNewAddtionDialogKt2 ---*/
internal val newAddtionDialogLambda2: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "Explore Now",
        style = TextStyle(
            color = Color(0xFFFAFAFA),
            fontSize = 14.sp,
            fontWeight = FontWeight(
                weight = 700,
            ),
            fontFamily = boldDmSans,
            textAlign = TextAlign.Right,
        ),
    )
}
