/*
 * Supplies the submit button's inner content, showing a loading indicator or the label depending
 * on isBtnLoading. The state is read during composition, so changing it recomposes this content
 * and swaps what is shown.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.common.dialog.ButtonLoading
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

internal class SubmitButtonContent(private val isBtnLoading: MutableState<Boolean>){
    /**
     * The RowScope receiver fits Row-based content slots, such as the content lambda of a Material
     * Button.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Exactly one of the two is emitted in each composition, so the indicator replaces the
        // label rather than stacking beside it.
        if (isBtnLoading.value)
            ButtonLoading(Color.White.copy(alpha = 0.4f), modifier = Modifier
                , Modifier.width(100.dp).height(15.dp))
        else
            Text(
                text = "Submit",
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color(0xFFFAFAFA),
                    textAlign = TextAlign.Center,
                )
            )
    }
}
