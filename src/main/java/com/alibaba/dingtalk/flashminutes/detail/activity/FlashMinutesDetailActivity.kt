/*
 * Shows one minutes task: start packs the params into an intent extra and launches the screen, and
 * onCreate reads them back and displays the task's title, or its uuid when the title is missing or
 * empty.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

/** Detail screen of one minutes task; shows the task it was opened for. */
class FlashMinutesDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves params null when the extra is absent or of another type, and the
        // screen then shows empty text.
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? FlashMinutesDetailParams
        setContentView(TextView(this).apply { text = params?.title?.takeIf { it.isNotEmpty() } ?: params?.uuid })
    }

    companion object {
        /**
         * Shared key that start writes and onCreate reads.
         */
        const val EXTRA_PARAMS = "params"

        @JvmStatic
        fun start(context: Context?, params: FlashMinutesDetailParams) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, FlashMinutesDetailActivity::class.java).putExtra(EXTRA_PARAMS, params)
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
