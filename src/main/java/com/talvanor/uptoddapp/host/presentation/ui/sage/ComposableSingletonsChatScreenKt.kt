/*
 * Holds composable lambdas that are each built once, when the object first initializes, and then
 * reused wherever they are passed as content. They are a bold "All Chats" label for a row,
 * lazy-list spacer items of 32, 30, 60 and 200 dp, a right-aligned "Enter the text" placeholder, a
 * white send icon, and a ChatScreen call with fixed arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal object ComposableSingletonsChatScreenKt {
    /**
     * The RowScope receiver means this can only be passed where a row-scoped content lambda is
     * expected.
     */
    val lambda1: @Composable RowScope.() -> Unit = { Text(text = "All Chats", style = TextStyle(
        color = blueButtonColor,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = boldDmSans,
    )) }

    /**
     * The LazyItemScope receiver lets each spacer be passed directly as item content in a lazy
     * list, where it adds a fixed vertical gap.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(32.dp)) }
    val lambda3: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(30.dp)) }
    val lambda4: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(60.dp)) }
    val lambda5: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(200.dp)) }
    /**
     * TextAlign.Right keeps the text on the right even in right-to-left layouts, unlike
     * TextAlign.End.
     */
    val lambda6: @Composable () -> Unit = { Text(text = "Enter the text", style = TextStyle(
        color = Color(0xFF717171),
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = mediumDmSans,
        textAlign = TextAlign.Right,
    )) }

    /**
     * Accessibility services read contentDescription, and the tint draws the icon white whatever
     * colors the drawable has.
     */
    val lambda7: @Composable () -> Unit = { Icon(
        painter = painterResource(id = com.talvanor.uptoddapp.R.drawable.zdp_ic_action_send),
        contentDescription = "Share Information",
        tint = Color.White,
    ) }

    /**
     * Every argument is a literal, so this renders ChatScreen without any outside input.
     */
    val lambda8: @Composable () -> Unit = { ChatScreen(null, "", false, "ChatScreen", "") }
}
