/*
 * Holds composable lambdas that are each built once and reused. They are a full-width "Previous
 * Chats" heading and a 100 dp spacer, both usable as lazy-list item content, plus a SageScreen
 * call with both arguments null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

internal object ComposableSingletonsSageScreenKt {
    /**
     * Padding comes after fillMaxWidth, so the text spans the full width with 8 dp above and 12 dp
     * below. TextAlign.Start moves to the right side in right-to-left layouts.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = { Text(text = "Previous Chats", modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 12.dp), style = TextStyle(
        color = Color(0xFF212121),
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontFamily = boldDmSans,
        textAlign = TextAlign.Start,
    )) }

    val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(100.dp)) }
    /**
     * Both arguments are null, so SageScreen renders without any values passed in.
     */
    val lambda3: @Composable () -> Unit = { SageScreen(null, null) }
}
