/*
 * Draws each card from plain values and callbacks, so the cards hold no data state of their own.
 * The only state is the plan card's scale, which plays once when asked to and then calls back so
 * the caller can stop asking. The titled card gives every text card the same shape, padding and
 * type.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor

// Cards of the Super Daily home (SuperHomeScreen): today's plan, must for excellence and the
// baby timeline banner.

/**
 * The day's plan card: title, subtitle and the day's label on a pink card. While animate is true
 * the card grows in once and then reports onAnimationDone, so it plays only on the first showing.
 */
@Composable
fun TodayPlan(
    modifier: Modifier,
    title: String,
    subTitle: String,
    dayText: String,
    animate: Boolean,
    onAnimationDone: () -> Unit,
    onClick: () -> Unit,
) {
    // The scale starts at 1, so the card shows at full size whenever animate is false.
    val scale = remember { Animatable(1f) }
    // A change of animate restarts this effect. onAnimationDone runs only after animateTo
    // finishes, so a run cancelled halfway never reports done.
    LaunchedEffect(animate) {
        if (animate) {
            scale.snapTo(0.9f)
            scale.animateTo(1f, tween(600))
            onAnimationDone()
        }
    }
    // scale comes before clip and background, so the whole card, colour included, grows in.
    // clickable comes after clip, so the tap ripple stays inside the rounded corners.
    Column(
        modifier = modifier
            .scale(scale.value)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(pinkColor)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(title, style = TextStyle(color = whiteColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
        Text(subTitle, style = TextStyle(color = whiteColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans))
        Text(dayText, style = TextStyle(color = whiteColor, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
    }
}

/** The must-for-excellence card: how many of its items are handled out of all of them. */
@Composable
fun MustForExcellence(modifier: Modifier, handled: Long, nonHandled: Long, onClick: () -> Unit) {
    // The total is the sum of the two counts: 3 handled and 2 not handled reads "3 of 5 handled".
    SuperDailyTitledCard(modifier, Color(0xFFF3F0FF), "Must for Excellence", "$handled of ${handled + nonHandled} handled", onClick)
}

/** A card of the Super Daily home on its own background: a title over one grey line; a tap calls onClick. */
@Composable
internal fun SuperDailyTitledCard(modifier: Modifier, background: Color, title: String, text: String, onClick: () -> Unit) {
    // The order of the modifiers matches TodayPlan, so these cards keep the same corners, tap area
    // and inner padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(title, style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
        Text(
            text,
            style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
        )
    }
}

/**
 * The banner of the baby's timeline: the baby's photo when there is one, name, and the months the
 * timeline spans (from the baby's age to nextAgeInMonths).
 */
@Composable
fun SetBannerForBabyTimeline(
    modifier: Modifier,
    name: String,
    image: String?,
    ageInMonths: Int?,
    nextAgeInMonths: Int?,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFFDF6F6))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or blank image leaves the photo out, and the text then starts at the card's edge.
        if (!image.isNullOrBlank()) {
            // The photo is cropped into a 48 dp circle; the corner radius is half its size.
            AsyncImage(
                model = image,
                contentDescription = name,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(24.dp)),
                contentScale = ContentScale.Crop
            )
        }
        Column {
            Text("$name's Timeline", style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
            // The age range shows only when both ages are known. For example, 6 and 9 read "6 to 9
            // months".
            if (ageInMonths != null && nextAgeInMonths != null) {
                Text(
                    "$ageInMonths to $nextAgeInMonths months",
                    style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
                )
            }
        }
    }
}
