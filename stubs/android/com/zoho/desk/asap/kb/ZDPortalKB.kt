// Stand-in for com.zoho.desk.asap.kb.ZDPortalKB of the Zoho Desk ASAP SDK, which no registry here
// serves: show opens the help desk's knowledge base, a screen that lists the articles of the
// stand-in's store (HelpDeskStore), each title followed by its text.
package com.zoho.desk.asap.kb

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zoho.desk.asap.api.HelpDeskStore
import com.zoho.desk.asap.common.helpDeskColumn

object ZDPortalKB {
    @JvmStatic
    fun show(activity: Activity) {
        activity.startActivity(Intent(activity, ZDPortalKBActivity::class.java))
    }
}

class ZDPortalKBActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = helpDeskColumn("Knowledge Base")
        HelpDeskStore.articles.forEach { article ->
            column.addView(TextView(this).apply { text = article.title; textSize = 17f; setPadding(0, 32, 0, 8) })
            column.addView(TextView(this).apply { text = article.body; textSize = 14f })
        }
    }
}
