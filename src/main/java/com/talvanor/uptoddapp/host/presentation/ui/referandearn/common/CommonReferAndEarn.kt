/*
 * Draws a referral summary card with Jetpack Compose. ReferAndEarnScreen puts a heading above a
 * blue rounded box, and the box's row holds one column for each statistic. ReferEarnFragmentScreen
 * builds each column from an icon badge, a title and a number. The days column appears only when
 * daysEarned is non-null, and row weights set each column's width. ReferAndTittleOption is a
 * separate row that pushes two bold labels to opposite edges.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/**
 * The caller's modifier carries the row weight, so the caller sets this column's width. The value
 * is printed with toString and no grouping, so 12500 shows as "12500".
 */
@Composable
fun ReferEarnFragmentScreen(modifier: Modifier, icon:Int, value: Long,showIcon:Boolean,title:String){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){

        // Padding before background puts the 18dp gap above the white circle. Padding after
        // background insets the icon 6dp inside it, so a 24dp icon sits in a 36dp circle.
        Box (
            modifier = Modifier
                .padding(top = 18.dp)
                .background(
                    color = Color.White,
                    shape = CircleShape
                )

                .padding(6.dp)){
            // Color.Unspecified keeps the drawable's own colours. The description stays "Savings"
            // whatever icon is passed.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(icon),
                contentDescription = "Savings" ,
                tint = Color.Unspecified)
        }

        Text(text = title, modifier = Modifier.padding(top = 6.dp, bottom = 14.dp),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 16.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.White,
            )
        )

        // When showIcon is true, a white rupee symbol goes before the number. When it is false,
        // only the bare number shows. Both branches use the same 24sp style.
        if(showIcon){
            Row (verticalAlignment = Alignment.CenterVertically){
                Icon(painter = painterResource(id = R.drawable.ic_currency_rupee),
                    contentDescription = "Rupees",
                    tint = Color.White)

                // The annotated string holds only the plain value with no spans, so it renders
                // like the plain Text in the else branch.
                Text(text = buildAnnotatedString {
                    append(value.toString())
                },
                    style = TextStyle(
                        fontSize = 24.sp,
                        lineHeight = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color.White,
                    )
                )
            }
        }else{
            Text(
                text = value.toString(),
                style = TextStyle(
                    fontSize = 24.sp,
                    lineHeight = 16.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color.White,
                )
            )
        }
    }
}

/**
 * Only daysEarned can be null. When it is null, the card shows two columns instead of three.
 */
@Composable
fun ReferAndEarnScreen(totalEarning: Long,referrals:Long ,daysEarned: Long?){

    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){


        Text(
            text = "Referral Board",
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp),
            style = TextStyle(
                fontSize = 18.sp,
                lineHeight = 24.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = blackColor,
            )
        )

        // Padding comes before background, so the 16dp side and top margins stay outside the blue
        // area. fillMaxWidth then fills the width that is left.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .background(color = blueDash, shape = RoundedCornerShape(8.dp))
                .fillMaxWidth()){
            // Weights split the width. With three columns the total is 2.5, so Total Earnings gets
            // 40% and the other two get 30% each. With two columns the total is 1.75, which gives
            // about 57% and 43%. The 33dp bottom padding leaves blue space below the values.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 33.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top) {
                ReferEarnFragmentScreen(modifier = Modifier.weight(1.0f),
                    icon = R.drawable.ic_savings,
                    value = totalEarning,
                    showIcon = true,
                    title = "Total Earnings")

                if(daysEarned!=null) {
                    ReferEarnFragmentScreen(modifier = Modifier.weight(0.75f),
                        icon = R.drawable.local_mall,
                        value = daysEarned,
                        showIcon = false,
                        title = "Days Earned")
                }

                ReferEarnFragmentScreen(modifier = Modifier.weight(0.75f),
                    icon = R.drawable.ic_sell,
                    value = referrals,
                    showIcon = false,
                    title = "Referrals")
            }
        }


    }




}

/**
 * SpaceBetween puts firstText at the start and secondText at the end. fillMaxWidth is added after
 * the caller's modifier, so the row spans the full width it is given.
 */
@Composable
fun ReferAndTittleOption(modifier: Modifier,firstText:String, secondText:String){

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top){

        Text(text = firstText, style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 24.sp,
            fontFamily = boldDmSans,
            fontWeight = FontWeight(700),
            color = blackColor,
        ))


        Text(text = secondText, style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 24.sp,
            fontFamily = boldDmSans,
            fontWeight = FontWeight(700),
            color = blackColor,
        ))

    }

}
