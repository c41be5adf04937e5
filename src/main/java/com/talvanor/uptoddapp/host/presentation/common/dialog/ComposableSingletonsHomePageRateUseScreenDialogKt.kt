/*
 * Keeps reusable composable pieces for the rate-use dialog: a white arrow icon, a gray "Enter the
 * text" label, a white send icon and a sample HomePageRateUseScreenDialog built from fixed
 * arguments. As vals on an object, each lambda is created once and shared by every caller.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal object ComposableSingletonsHomePageRateUseScreenDialogKt {

  internal val lambda_1: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(id = R.drawable.ic_arrow), contentDescription = "Arrow Down", tint = Color.White)
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    // FontWeight(500) is the medium weight, and TextAlign.Right pins the text to the right edge
    // even in right-to-left layouts.
    Text(text = "Enter the text", style = TextStyle(color = Color(0xFF717171), fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, textAlign = TextAlign.Right))
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(id = R.drawable.zdp_ic_action_send), contentDescription = "Share Information", tint = Color.White)
  }

  internal val lambda_4: @Composable () -> Unit = @Composable {
    HomePageRateUseScreenDialog(3, "", {}, {}, {}, {})
  }
}
