/*
 * Keeps two composable lambdas for the purchase screens as values, so callers can pass them as
 * content without building new ones. The first draws a 24 dp smartphone icon tinted with
 * blueButtonColor, then bold 16 sp "View App" text inset 4 dp from it. It has a RowScope receiver,
 * so it only runs inside a Row-based slot such as a button's content. The second shows
 * PurchaseProgramScreen with two null arguments and a PurchaseViewModel from viewModel(), which
 * hands back the one held by the current ViewModelStoreOwner.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.lifecycle.viewmodel.compose.viewModel

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.ui.purchase.viewmodel.PurchaseViewModel

/**
 * Both fields are vals on a Kotlin object, so each lambda is created once and the same instance is
 * shared by every caller.
 */
internal object ComposableSingletonsPurchaseProgramScreenKt {
   // Content of the "View App" outlined button
   val lambda_1: @Composable RowScope.() -> Unit = {
      Icon(
         painter = painterResource(R.drawable.ic_smartphone),
         contentDescription = "vl fklddl;f",
         modifier = Modifier.size(24.dp),
         tint = blueButtonColor
      )
      Text(
         text = "View App",
         modifier = Modifier.padding(start = 4.dp),
         style = TextStyle(
            fontFamily = boldDmSans,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF4C58D9),
            textAlign = TextAlign.Right
         )
      )
   }

   // Program screen backed by a freshly obtained view model
   val lambda_2: @Composable () -> Unit = {
      PurchaseProgramScreen(null, null, viewModel<PurchaseViewModel>())
   }
}
