/*
 * Each composable draws one card of the home feed and reports taps only through its lambda,
 * keeping no state of its own. The community card hands its layout to SuperDailyTitledCard with a
 * fixed colour and texts. The masterclass card sets a label beside a button. The tip card shows a
 * shimmer placeholder, nothing, or the tip itself, depending on isLoading and tip.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DAILYTIP
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.home.SuperDailyTitledCard
import com.valentinilk.shimmer.shimmer

// Banners of the Super Daily home (SuperHomeScreen): community, masterclass and today's tip.

/** The community banner; a tap opens the community. */
@Composable
fun CommunityBanner(modifier: Modifier, onClick: () -> Unit) {
    // Passes the caller's modifier and onClick through unchanged, together with a fixed colour and
    // two fixed texts.
    SuperDailyTitledCard(
        modifier, Color(0xFFEAF4FF), "Parents Community",
        "Join a wonderful community of parents to discuss & grow together.", onClick
    )
}

/** The masterclass card for the parents of babyName, with one button (booking or joining details). */
@Composable
fun ShowBookMasterClass(modifier: Modifier, babyName: String, buttonText: String, onClick: () -> Unit) {
    // clip comes before background so the fill is cut to the 12 dp corners, and padding comes last
    // so the 16 dp inset stays inside the fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFFFF7E6))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the button leaves, so a long babyName wraps
        // onto more lines instead of pushing the button off the row.
        Text(
            "Expert Masterclass for $babyName's parents",
            modifier = Modifier.weight(1f),
            style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
        )
        // Only this button runs onClick; the rest of the card does not respond to taps.
        Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = blueButtonColor)) {
            Text(buttonText, color = Color.White)
        }
    }
}

/**
 * Today's tip: its picture and title; a tap hands the tip to onClick. While loading, a shimmer
 * stands in; with no tip there is nothing to show.
 */
@Composable
fun TodayTips(modifier: Modifier, tip: DAILYTIP?, isLoading: Boolean, onClick: (DAILYTIP) -> Unit) {
    // Loading takes precedence over data: while isLoading is true the placeholder shows even if a
    // tip is already present.
    if (isLoading) {
        Box(
            modifier
                .fillMaxWidth()
                .height(120.dp)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(12.dp))
        )
        return
    }
    // A null tip after loading emits nothing, so the slot takes no space.
    if (tip == null) return
    // The whole column is clickable and passes the non-null tip checked above, so onClick never
    // receives null.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF8F5F5))
            .clickable { onClick(tip) }
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Today's Tip", style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
        // A 16:9 ratio with Crop fills the width and trims any overflow rather than letterboxing,
        // and the tip title doubles as the content description.
        AsyncImage(
            model = tip.image,
            contentDescription = tip.title,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Text(tip.title, style = TextStyle(color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans))
    }
}
