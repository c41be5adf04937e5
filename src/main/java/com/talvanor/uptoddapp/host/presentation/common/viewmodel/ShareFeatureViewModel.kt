/*
 * Builds share messages for community posts, community profiles and short videos and hands them to
 * the system share chooser. Each public share method first records the share through the
 * repository, stops without sharing if that call throws, then builds a caption with an item link
 * and starts an image or a text send intent from the activity behind the given context. All three
 * methods share the single job field, so starting a new share cancels one still in flight. Short
 * video images are cropped from a captured view and given a logo strip before being turned into a
 * Uri.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ShareFeatureRepository
import com.talvanor.uptoddapp.host.utils.convertBitmapTuUrl
import com.talvanor.uptoddapp.host.utils.getActivityOrNull
import com.talvanor.uptoddapp.host.utils.getEmojiByUnicode
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toBitmap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ShareFeatureViewModel(app: Application) :
    AndroidViewModel(app) {
    private val repository = ShareFeatureRepository(app, ApiService.getShareApis())
    /**
     * Holds the latest share coroutine; each share method cancels it before launching, so a newer
     * share supersedes an older one.
     */
    private var job: Job? = null


    fun shareCommunityAttachment(feedData: FeedData, context: Context){
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                // A failure inside async is rethrown by coroutineScope, so the surrounding catch
                // sees it and the launch ends before any caption or chooser is built.
                coroutineScope { async(Dispatchers.IO) {
                    repository.setSharedApi("COMMUNITY", feedData.id.toString())
                }.await() }
            } catch (e: Exception) {
                return@launch
            }

            val result = try {
                coroutineScope { async(Dispatchers.IO) {
                    // The returned value is passed unchanged to shareImage as the stream Uri, so a
                    // failure here also ends the share with nothing shown.
                    repository.getPostScreen(feedData)
                }.await() }
            } catch (e: Exception) {
                return@launch
            }

            try {
                val tittle = StringBuilder()
                // Only the exact role "ADMIN" gets the first opening line; any other role,
                // including null, takes the member wording.
                if (feedData.communityRole == "ADMIN") {
                    tittle.append("\uD83D\uDCA1 Just found this on BrightNest \u2013 Super Helpful!")
                } else {
                    tittle.append("Shared by a loving parent in the BrightNest community \uD83D\uDC95")
                }
                tittle.append("\n\n")
                    .append("https://www.brightnest.example/dp/COMMUNITY_POST?itemId=${feedData.id}")
                    .append("\n\n")
                    .append("\uD83D\uDC9B Join the *BrightNest Parenting Community* Now!")
                // If the context does not resolve to an activity, nothing is shared and no error
                // is raised.
                getActivityOrNull(context)?.let {
                    shareImage(it,result,tittle.toString())
                }
            } catch (e: Exception) { }
        }

    }

    fun shareCommunityProfile(profileId: String, context:Context){
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                coroutineScope { async(Dispatchers.IO) {
                    repository.setSharedApi("COMMUNITY_USER", profileId)
                }.await() }
            }catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            try {
                // A profile share fetches no image, so it goes through shareText as plain text
                // only.
                val message = StringBuilder()
                    .append("\nDiscover parenting stories and baby moments!")
                    .append("\n\n")
                    .append("https://www.brightnest.example/dp/COMMUNITY_USER?itemId=${profileId}")
                    .append("\n\n")
                    .append("*Join BrightNest to share yours too* ${getEmojiByUnicode(10084)}")
                    .append("\n")
                getActivityOrNull(context)?.let {
                    shareText(it,message.toString())
                }
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }



    fun modelShowItem(view: View, context: Context, tittle: String, id: String) {
        job?.cancel()
        // Unlike the other two methods this launch sets no IO dispatcher, so the bitmap callback
        // and the chooser run on the scope's default dispatcher; only the repository call is moved
        // to IO.
        job = viewModelScope.launch {
            try {
                coroutineScope { async(Dispatchers.IO) {
                    repository.setSharedApi("SHORT", id)
                }.await() }
            } catch (e: Exception) {
                return@launch
            }
            try {
                toBitmap(view,
                    success = { bmp ->
                        getActivityOrNull(context)?.let { activity ->
                            val message = tittle+"\n\n"
                            val url = "https://www.brightnest.example/dp/SHORT?itemId=${id}\n"
                            // Keep only the middle part of the captured view
                            val cropTopHeight = (bmp.height * 0.12).toInt()
                            // The first crop starts at 12% of the height and spans 76% of it. For
                            // a 1000 px tall capture this keeps rows 120 to 879, since 0.12 plus
                            // 0.76 stays inside the bitmap.
                            val cropBottomHeight = (bmp.height * 0.76).toInt()
                            val croppedSideBitmap = Bitmap.createBitmap(
                                bmp, 0, cropTopHeight,
                                bmp.width, cropBottomHeight
                            )
                            // This keeps the top 87% of the first crop. From 760 rows that is 661,
                            // so rows 120 to 780 of a 1000 px capture remain.
                            val cropSideBitmap2 = Bitmap.createBitmap(
                                croppedSideBitmap, 0,
                                0, croppedSideBitmap.width, (croppedSideBitmap.height * 0.87).toInt()
                            )
                            val overLayBmp =
                                convertImageLogo(cropSideBitmap2, activity, R.drawable.image_logo)
                            // The stamped bitmap becomes a Uri here, and that Uri is sent as the
                            // image stream.
                            val bitmapUrl = convertBitmapTuUrl(overLayBmp, context)
                            // This local shadows the parameter tittle, which already sits at the
                            // head of message.
                            val tittle = message +  "Discover more amazing stories, parenting tips, and expert insights on *BrightNest Shorts!*" +"\n\n"+
                                    url
                            shareImage(activity = activity, bitmapUrl = bitmapUrl, tittle = tittle)
                        }
                    },
                    failure = {
                        setLogCat("TAG_SHARE_ERROR", "ITEM SHARED ERROR  " + it)
                    }
                )
            } catch (e: Exception) { }

        }
    }

    // Draws the image on a white canvas with the logo placed below it at the bottom right
    fun convertImageLogo(bmp: Bitmap, activity: Activity, res: Int): Bitmap {
        val resources = activity.resources
        var logo: Bitmap = BitmapFactory.decodeResource(resources, res).copy(Bitmap.Config.ARGB_8888, true)


        // The logo is always scaled to 200 by 100 pixels, whatever the size of the image it is
        // placed under.
        logo = Bitmap.createScaledBitmap(logo, 200, 100, true) // pixels

        // Adds a 50 px margin plus the logo height. For a 661 px image the canvas is 811 px tall;
        // the logo then starts at row 691, leaving a 30 px gap below the image and 20 px at the
        // bottom.
        val canvasHeight = bmp.height + 50 + logo.height
        val resultBitmap = Bitmap.createBitmap(bmp.width, canvasHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resultBitmap)


        // The white fill shows in the strip below the image and around the logo.
        canvas.drawColor(Color.WHITE)


        canvas.drawBitmap(bmp, 0f, 0f, null)


        canvas.drawBitmap(
            logo,
            (bmp.width - logo.width - 30).toFloat(),
            (resultBitmap.height - logo.height - 20).toFloat(),
            null
        )
        return resultBitmap

    }

    // A post without media gives no image Uri; the caption is then shared alone.
    fun shareImage(activity: Activity, bitmapUrl: Uri?, tittle: String) {

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, bitmapUrl)
        intent.putExtra(Intent.EXTRA_TEXT, tittle)
        activity.startActivity(
            Intent.createChooser(intent, "Brightnest Shares")
        )

    }

    fun shareText(activity: Activity, tittle: String) {

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, tittle)
        // With the text/plain type, receiving apps get only the message and no attachment.
        activity.startActivity(Intent.createChooser(intent, "Brightnest Shares"))

    }
    override fun onCleared() {
        super.onCleared()
        // Cancels any share coroutine still running when the model is cleared.
        viewModelScope.cancel()
    }

}
