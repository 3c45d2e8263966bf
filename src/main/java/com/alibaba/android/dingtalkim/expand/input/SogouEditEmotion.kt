/*
 * Lets a chat EditText accept expression images committed by the Sogou input method and sends each
 * one as an emotion message. enabled attaches an input listener to an ExpandEditText and stores
 * the EditText and the chat host. That listener flags Sogou expression support in the editor
 * extras and forwards private IME commands. A committed URI that points outside this app is copied
 * into the cache directory by a task started on a DisplayUtils thread, uploaded and, once a media
 * id comes back, sent into the host's conversation.
 */
package com.alibaba.android.dingtalkim.expand.input

import android.arch.lifecycle.LifecycleOwner
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.alibaba.android.dingtalkbase.widgets.views.expand.ExpandEditText
import com.alibaba.android.dingtalkim.chat.BaseLifecycleObserverWrapper
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender
import com.alibaba.android.dingtalkim.imtools.EmotionObjectWrapper
import com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost
import com.alibaba.doraemon.performance.DDStringBuilderProxy
import com.alibaba.wukong.upload.UploadListener
import com.alibaba.wukong.upload.UploadParams

import java.io.File

import unnamed.AppContextHolder
import unnamed.DisplayUtils
import unnamed.ExpandEditListener
import unnamed.FileNameUtils
import unnamed.ImLogger
import unnamed.StreamUtils
import unnamed.UploadResponse
import unnamed.UploadService

/**
 * 搜狗输入法表情发送
 */

class SogouEditEmotion : BaseLifecycleObserverWrapper(),
    IExpandEdit {
    /**
     * Each enabled call replaces host and editText, and the companion functions and the upload
     * task read them through the instance.
     */
    private var host: IChatMsgHost? = null
    private var editText: EditText? = null
    override fun enabled(editText: EditText?, activity: FragmentActivity?, host: IChatMsgHost?) {
        // Detaches from the previously stored EditText first, so re-enabling does not leave the
        // listener on the old one.
        detachInputListener(this.editText)
        // Removing the observer before adding it keeps one registration when enabled runs again
        // for the same activity.
        activity?.lifecycle?.removeObserver(this)
        activity?.lifecycle?.addObserver(this)
        // A plain EditText is still stored below but gets no listener, so no Sogou commands reach
        // this class through it.
        if (editText is ExpandEditText) {
            val listenerGroup = editText.listenerGroup
            // The contains check keeps the listener from being added twice to the same group.
            if (!listenerGroup.listeners.contains(inputListener)) {
                listenerGroup.listeners.add(inputListener)
            }
        }
        this.editText = editText
        this.host = host
    }

    /**
     * Detaches only from the EditText stored by the last enabled call.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        detachInputListener(editText)
    }

    private fun detachInputListener(editText: EditText?) {
        if (editText is ExpandEditText) {
            editText.removeInputListener(inputListener)
        }
    }

    /**
     * The listener is created once per instance, so the object added in enabled is the same one
     * removed later.
     */
    private val inputListener = object : ExpandEditListener() {
        override fun onCreateInputConnection(editorInfo: EditorInfo?) {
            super.onCreateInputConnection(editorInfo)
            // Runs each time the editor builds an input connection, so every EditorInfo passed on
            // carries the support flag.
            enableSogouExpression(editorInfo)
        }

        override fun onPrivateIMECommand(action: String?, data: Bundle?) {
            super.onPrivateIMECommand(action, data)
            handlePrivateCommand(this@SogouEditEmotion, action, data)
        }
    }

    /**
     * uri is typed Any and cast to Uri inside run; handlePrivateCommand passes only Uri values.
     */
    private class UploadEmotionTask constructor(private val emotion: SogouEditEmotion, private val uri: Any) : Runnable {
        override fun run() {
            val application = AppContextHolder.getInstance().getApplication()
            // If the resolver returns null or throws, the loading dialog is closed and the task stops here.
            val uriInputStream = try { application.contentResolver.openInputStream(uri as Uri) } catch (e: Exception) { null }
            if (uriInputStream == null) {
                dismissLoadingDialog2(emotion)
                return
            }
            // File(it).name keeps only the text after the last separator, and an empty result, "."
            // or ".." falls back to a generated id. Example: a last segment of "a/b/smile" becomes
            // "smile", and then "smile.gif" below.
            var uriLastSegmentName = (uri as Uri).lastPathSegment
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: DisplayUtils.generateId().toString()
            if (!FileNameUtils.hasExtension(uriLastSegmentName)) {
                uriLastSegmentName = DDStringBuilderProxy.getDDStringBuilder().append(uriLastSegmentName).append(".gif")
                    .toString()
            }
            // The cache name comes from the URI, so two commits with the same last segment write
            // to the same file.
            val file = File(application.cacheDir, uriLastSegmentName)
            try {
                // use closes the input stream whether or not the copy succeeds.
                uriInputStream.use { StreamUtils.copyToFile(it, file) }
            } catch (e: Exception) {
                ImLogger.log("SogouEditEmotion", "copy failed, reason=${e.message}")
                dismissLoadingDialog2(emotion)
                // Deletes any partial copy left by the failed write.
                file.delete()
                return
            }
            val uploadParams = UploadParams()
            uploadParams.a = file.absolutePath
            uploadParams.i = "emotion"
            uploadParams.g = UploadParams.AuthType.ONLY_LOGIN_AUTH
            // This is null when the host or its conversation is missing, and the upload still goes
            // ahead.
            uploadParams.c = emotion.host?.conversation?.conversationId()
            val options = BitmapFactory.Options()
            // Only the bounds are decoded, so no bitmap is allocated. If the file cannot be
            // decoded, outWidth and outHeight stay -1 and are passed on unchanged.
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            BitmapFactory.decodeFile(file.absolutePath, options)
            uploadParams.a(options.outWidth)
            uploadParams.b(options.outHeight)
            UploadService.getInstance().doUploadFile(uploadParams, object : UploadListener {
                override fun onProgress(p0: Long, p1: Long, p2: Int) {
                }

                override fun onSuccess(data: Any?) {
                    val response = data as UploadResponse?
                    dismissLoadingDialog2(emotion)
                    // The cached copy goes before sending, because sending needs only the returned
                    // media id.
                    file.delete()
                    // A null response or an empty media id ends with a log line and no message.
                    if (response == null || response.mediaId.isNullOrEmpty()) {
                        ImLogger.log("SogouEditEmotion", "response mediaId is empty")
                        return
                    }
                    val mediaId = response.mediaId
                    sendEmotion(emotion, mediaId!!)
                }

                override fun onException(code: Int, reason: String?) {
                    dismissLoadingDialog2(emotion)
                    file.delete()
                    ImLogger.log("SogouEditEmotion", "upload failed, code=$code, reason=$reason")
                }
            })
        }
    }

    companion object {
        /**
         * EditorInfo extras go to the input method with the connection. A missing bundle is
         * created first, and a null info is ignored.
         */
        fun enableSogouExpression(info: EditorInfo?) {
            if (info != null) {
                if (info.extras == null) {
                    info.extras = Bundle()
                }
                info.extras?.putInt("SUPPORT_SOGOU_EXPRESSION", 1)
            }
        }

        /**
         * eg:
         * action: com.sogou.inputmethod.exp.commit
         * bundle: EXP_PATH_URI -> Uri
         *
         * @param action String
         * @param bundle Bundle?
         */
        fun handlePrivateCommand(
            emotion: SogouEditEmotion,
            action: String?,
            bundle: Bundle?
        ) {
            // Only the Sogou commit action is handled; any other action does nothing.
            when (action) {
                "com.sogou.inputmethod.exp.commit" -> {
                    val uri = bundle?.get("EXP_PATH_URI")
                    // Non-Uri values and URIs that resolve into this app are dropped before any
                    // dialog is shown.
                    if (uri is Uri && isForeignUri(uri)) {
                        // show loading dialog.
                        if (emotion.host?.activity is DingtalkBaseActivity) {
                            (emotion.host?.activity as DingtalkBaseActivity).showLoadingDialogDelay(
                                300
                            )
                        }
                        // upload file
                        DisplayUtils.createThread("SogouEditEmotion").start(
                            UploadEmotionTask(
                                emotion,
                                uri
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Any exception, including one from canonicalPath, yields false, and so do a missing
         * authority or path and any scheme other than content or file.
         */
        private fun isForeignUri(uri: Uri): Boolean = runCatching {
            val app = AppContextHolder.getInstance().getApplication()
            // A content URI counts as foreign when its provider belongs to another package. An
            // authority with no registered provider also counts as foreign, because null !=
            // packageName.
            when (uri.scheme) {
                "content" -> app.packageManager.resolveContentProvider(uri.authority ?: return false, 0)?.packageName != app.packageName
                "file" -> {
                    // Canonical paths resolve ".." and symlinks before the comparison. Example:
                    // with dataDir /data/data/pkg, /data/data/pkg/files/x is local, while
                    // /data/data/pkg2/x is foreign because the separator is part of the prefix.
                    val path = File(uri.path ?: return false).canonicalPath
                    val dataDir = File(app.applicationInfo.dataDir).canonicalPath
                    path != dataDir && !path.startsWith(dataDir + File.separator)
                }
                else -> false
            }
        }.getOrDefault(false)

        /**
         * 关闭等待dialog
         */
        fun dismissLoadingDialog2(emotion: SogouEditEmotion) {
            // This applies the same activity check that guards showing the dialog, and does
            // nothing for any other activity type.
            if (emotion.host?.activity is DingtalkBaseActivity) {
                (emotion.host?.activity as DingtalkBaseActivity).dismissLoadingDialog()
            }
        }

        /**
         * 发送表情
         */
        fun sendEmotion(emotion: SogouEditEmotion, mediaId: String) {
            // When the host has no conversation, nothing is sent.
            emotion.host?.conversation?.let {
                val wrapperBuilder = EmotionObjectWrapper.EmotionObjectBuilder()
                wrapperBuilder.setMediaId(mediaId)
                wrapperBuilder.setType(2)
                wrapperBuilder.setPackageId(9999L)
                wrapperBuilder.setEmotionId("1")
                ChatMessageSender(it).send(wrapperBuilder.build())
            }
        }
    }
}
