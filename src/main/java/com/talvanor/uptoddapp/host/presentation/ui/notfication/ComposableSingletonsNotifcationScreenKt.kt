/*
 * Holds fixed composable lambdas for the notification screen's lazy list: shimmer rows drawn per
 * index, bold section headers, an empty-state box, and one lambda that renders the whole screen.
 * Each value is created once in an object, so the same lambda instance is reused on every
 * recomposition instead of being rebuilt.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.ui.notfication.component.NotificationItemShimmer

internal object ComposableSingletonsNotifcationScreenKt {
   // Loading placeholder row
   internal val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
      NotificationItemShimmer(Modifier.padding(16.dp))
   }

   /**
    * This is the same shimmer row as lambda-1. The Int index is ignored, so every generated row
    * looks identical whatever its position.
    */
   internal val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = {
      NotificationItemShimmer(Modifier.padding(16.dp))
   }

   // Section header for today's notifications
   internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
      Text(
         "Today",
         modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
         style = TextStyle(
            color = textColorTextItem,
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            fontFamily = boldDmSans
         )
      )
   }

   // Section header for older notifications
   internal val `lambda-4`: @Composable LazyItemScope.() -> Unit = {
      Text(
         "Previous",
         modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
         style = TextStyle(
            color = textColorTextItem,
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            fontFamily = boldDmSans
         )
      )
   }

   /**
    * This is another identical shimmer row, with the same 16 dp padding on all sides.
    */
   internal val `lambda-5`: @Composable LazyItemScope.(Int) -> Unit = {
      NotificationItemShimmer(Modifier.padding(16.dp))
   }

   internal val `lambda-6`: @Composable LazyItemScope.(Int) -> Unit = {
      NotificationItemShimmer(Modifier.padding(16.dp))
   }

   /**
    * Takes no index, so it is emitted as one list item showing the empty-state box with its fixed
    * message.
    */
   internal val `lambda-7`: @Composable LazyItemScope.() -> Unit = {
      EmptyBoxScreen("No Notification Yet")
   }

   /**
    * Has no list receiver, unlike the others, and calls NotificationScreen with null and false as
    * its arguments.
    */
   internal val `lambda-8`: @Composable () -> Unit = {
      NotificationScreen(null, false)
   }
}
