/*
 * Reacts to each edit in the chat input panel by reading and writing fields of the ChatMsgActivity
 * it wraps: mentions, typing events, emoji suggestions, pasted image links and drafts. The code
 * relies on the panel calling beforeTextChange, onTextChange and afterTextChanged in that order
 * for one edit. The first records facts about the text before the edit in this object's fields,
 * and the last acts on them once the text has changed. onTextChange opens the member picker when
 * an @ is typed, sends typing events, updates the mention panel and pushes emoji suggestions.
 * afterTextChanged deletes whole mentions, offers to send a pasted image link and schedules the
 * draft save.
 */
package com.alibaba.android.dingtalkim.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.ImageView

import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog
import com.alibaba.android.dingtalkbase.widgets.views.InputPanelView
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender
import com.alibaba.android.dingtalkim.imtools.ConversationUtils
import com.alibaba.android.dingtalkim.imtools.fastemotion.FastSendEmotionManager
import com.alibaba.android.dingtalkim.imtools.fastemotion.RecommendSearchHelper
import com.alibaba.laiwang.photokit.utils.ImageUtils
import com.alibaba.wukong.im.Conversation

import unnamed.ChatImageLoader
import unnamed.DisplayUtils
import unnamed.EmotionSearchResult
import unnamed.R
import unnamed.RichTextReeditor
import unnamed.SendImageListener

internal class ChatMsgActivity11(private val activity: ChatMsgActivity) : InputPanelView.OnTextChangedListener {

    private var mentionMatched: Boolean = false
    /**
     * Index of the mention's '@'. mentionEnd is the index of its terminator, so the span leaves
     * out the terminator, which the edit itself removes.
     */
    private var mentionStart: Int = 0
    private var mentionEnd: Int = 0
    /**
     * Whether the text was empty before the current edit. afterTextChanged compares it with the
     * new length to skip draft saves on empty-to-empty edits and to spot the change to empty.
     */
    private var wasEmpty: Boolean = false


    override fun beforeTextChange(s: CharSequence, start: Int, count: Int, after: Int) {
        // 删除@某人末尾的结束符时，记录整个@的范围，以便整体删除
        if (after == 0) {
            // Reset on each pure deletion (after is 0), so a match from an earlier deletion is not
            // reused.
            mentionMatched = false
            if (start < s.length && s[start] == '\u0007') {
                for (i in start - 1 downTo 0) {
                    if (s[i] == '@') {
                        mentionMatched = activity.atUidMap.containsValue(s.subSequence(i + 1, start).toString())
                        if (mentionMatched) {
                            mentionStart = i
                            mentionEnd = start
                            break
                        }
                    }
                }
            }
        }

        // 记录变化前输入框是否为空
        wasEmpty = s.length == 0
    }

    override fun onTextChange(s: CharSequence, start: Int, before: Int, count: Int) {
        val inputStr = s.toString()
        val conversation = activity.conversation

        // if add @xxx, show mention selector panel
        if (before == 0 && inputStr.substring(start, start + count).endsWith("@")) {
            // The inserted text, not the whole input, must end with '@', and nothing may have been
            // replaced. Typing '@' at index 5 gives substring(5, 6) == "@", and pasting "a@" also
            // qualifies. The picker then opens only for a non-null conversation whose type is not
            // 1 (unless ConversationUtils allows it), while pendingClear is false and the activity
            // is active.
            if (conversation != null
                    && (conversation.type() != 1 || ConversationUtils.supportsAtInSingleChat(conversation))
                    && !activity.pendingClear
                    && DisplayUtils.isActive(activity)) {
                // Picker extras: no practical limit on how many members are chosen, and the
                // current user filtered out.
                val intent = Bundle()
                intent.putString("conversation_id", conversation.conversationId())
                intent.putInt("count_limit", Int.MAX_VALUE)
                intent.putBoolean("filter_myself", true)
                intent.putString("activity_identify", "ACTIVITY_IDENTIFY_AT")
                // atSeed is stored on the activity as well as sent, so the activity keeps the
                // value it gave this picker request.
                activity.atSeed = System.currentTimeMillis()
                intent.putLong("intent_key_at_seed", activity.atSeed)

                val uncheckedUsers: MutableList<UserIdentityObject> = ArrayList<UserIdentityObject>()
                // unchecked_users holds exactly one entry, the current user's identity object.
                uncheckedUsers.add(UserIdentityObject.getUserIdentityObject(UserEngineInterface.getInstance().getUserId()))

                // The cast only changes the static type. The list was created as an ArrayList,
                // which putParcelableArrayList takes.
                intent.putParcelableArrayList("unchecked_users", uncheckedUsers as ArrayList<out Parcelable>)

                RichTextReeditor.startMemberPicker(activity, intent)
            }
        }

        // send typing event
        if (inputStr.isNotEmpty()) {
            val curTime = System.currentTimeMillis()
            // TYPING is sent at most once per 5000 ms, measured from lastTypingTime, and only in
            // type 1 conversations with typing enabled. Example: it sends at 0 ms, skips at 3000
            // ms and sends again at 5000 ms.
            if (curTime - activity.lastTypingTime >= 5000 && conversation != null) {
                if (conversation.type() == 1) {
                    if (activity.typingEnabled) {
                        // A further condition: typingStartTime is 0, or is no more than 60000 ms
                        // in the past. Once that window has passed, no TYPING event is sent.
                        if ((activity.typingStartTime == 0L
                                        || System.currentTimeMillis() - activity.typingStartTime <= 60000)) {
                            conversation.sendTypingEvent(Conversation.TypingCommand.TYPING, Conversation.TypingType.TEXT)
                            activity.typingCommand = Conversation.TypingCommand.TYPING
                            activity.lastTypingTime = curTime
                        }
                    }
                }
            }
            // The input bar's has-text state follows the input on every edit, apart from the
            // typing-event checks.
            activity.inputBar.setHasText(true)
        } else {
            // send close typing event
            if (conversation != null) {
                if (conversation.type() == 1) {
                    if (activity.typingEnabled) {
                        // CANCEL goes out only when the last command sent was TYPING, so clearing
                        // the input again sends it once. lastTypingTime is left unchanged here.
                        if (activity.typingCommand === Conversation.TypingCommand.TYPING) {
                            conversation.sendTypingEvent(Conversation.TypingCommand.CANCEL, Conversation.TypingType.TEXT)
                            activity.typingCommand = Conversation.TypingCommand.CANCEL
                        }
                    }
                }
            }
            activity.inputBar.setHasText(false)
        }

        // mention remind
        if (activity.mentionPanel != null) {
            // With chatMode 0 the mention panel is dismissed. Otherwise its candidates are
            // recomputed from the whole new text.
            if (activity.chatMode == 0) {
                activity.mentionPanel.dismiss()
            } else {
                activity.updateMentionCandidates(s)
            }
        }

        // 快速发送表情
        if (activity.fastSendEmotionManager != null && !activity.fastSendEmotionManager.isPaused())
            // The if above has no braces, so its body is this whole if/else. A null or paused
            // manager therefore skips suggestions entirely, including hideEmotions. Suggestions
            // are looked up only for non-empty input of at most 20 characters.
            if (!TextUtils.isEmpty(inputStr)
                    && inputStr.length <= 20) {
                val searchHelper: RecommendSearchHelper = activity.fastSendEmotionManager.searchHelper
                var recommendEmotionLibs: List<String>? = null
                // Keyword libraries narrow the search only when the helper is enabled, the input
                // fits maxKeywordLength and the exact input is a key of keywordLibMap. Otherwise
                // recommendEmotionLibs stays null.
                if (searchHelper.enabled && !TextUtils.isEmpty(inputStr) && inputStr.length <= searchHelper.maxKeywordLength) {
                    if (!searchHelper.keywordLibMap.isEmpty()) {
                        recommendEmotionLibs = searchHelper.keywordLibMap[inputStr]
                    }
                }
                var showEmotions: List<Any?>? = null
                // The list shown is capped at 15 entries. The cache is consulted only for inputs
                // no longer than cacheKeyMaxLength; longer inputs go straight to search.
                if (inputStr.length <= activity.fastSendEmotionManager.cacheKeyMaxLength) {
                    val cachedEmotions: List<Any?>? = activity.fastSendEmotionManager.emotionCache[inputStr]
                    if (cachedEmotions != null) {
                        showEmotions = cachedEmotions
                        // A cache hit with 15 or more entries is used alone, as a copy of its
                        // first 15.
                        if (cachedEmotions.size >= 15) {
                            showEmotions = ArrayList<Any?>(
                                    cachedEmotions.subList(0, 15))
                        } else {
                            // 缓存不足，补充搜索结果
                            val emotions = EmotionSearchResult.search(recommendEmotionLibs,
                                    inputStr)

                            if (emotions != null) {
                                FastSendEmotionManager.prepareSearchResult(emotions)
                                if (emotions.items != null && !emotions.items!!.isEmpty()) {
                                    // Cached entries come first, and search items fill the rest up
                                    // to 15. Example: 10 cached and 3 found gives 13; 10 cached
                                    // and 8 found gives the 10 plus the first 5 found. If search
                                    // returns nothing, the cached list is shown as it is.
                                    if (emotions.items!!.size + cachedEmotions.size <= 15) {
                                        val combinedEmotions =
                                                ArrayList<Any?>(emotions.items!!.size + cachedEmotions.size)
                                        combinedEmotions.addAll(cachedEmotions)
                                        combinedEmotions.addAll(emotions.items!!)
                                        showEmotions = combinedEmotions
                                    } else {
                                        val remain = 15 - cachedEmotions.size
                                        if (remain > 0 && remain <= emotions.items!!.size) {
                                            val combinedEmotions = ArrayList<Any?>(15)
                                            combinedEmotions.addAll(cachedEmotions)
                                            combinedEmotions.addAll(emotions.items!!.subList(0, remain))
                                            showEmotions = combinedEmotions
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // 缓存中没有
                        val emotions = EmotionSearchResult.search(recommendEmotionLibs,
                                inputStr)
                        if (emotions != null) {
                            FastSendEmotionManager.prepareSearchResult(emotions)
                            if (emotions.items != null && !emotions.items!!.isEmpty()) {
                                // On a cache miss the search items are shown alone, trimmed to
                                // their first 15.
                                if (emotions.items!!.size > 15) {
                                    val sublist = emotions.items!!.subList(0, 15)
                                    showEmotions = ArrayList<Any?>(sublist)
                                } else {
                                    showEmotions = emotions.items!!
                                }
                            }
                        }
                    }
                } else {
                    // 缓存中没有
                    val emotions = EmotionSearchResult.search(recommendEmotionLibs,
                            inputStr)
                    if (emotions != null) {
                        FastSendEmotionManager.prepareSearchResult(emotions)
                        if (emotions.items != null && !emotions.items!!.isEmpty()) {
                            if (emotions.items!!.size > 15) {
                                val sublist = emotions.items!!.subList(0, 15)
                                showEmotions = ArrayList<Any?>(sublist)
                            } else {
                                showEmotions = emotions.items!!
                            }
                        }
                    }
                }
                // Pending messages 2 and 3 are removed first, so an older queued list is not
                // delivered after this one. Message 2 carries the new list to the manager's
                // handler. An empty or missing result hides the suggestions instead.
                if (showEmotions != null && !showEmotions!!.isEmpty()) {
                    activity.fastSendEmotionManager.handler.removeMessages(2)
                    activity.fastSendEmotionManager.handler.removeMessages(3)
                    activity.fastSendEmotionManager.handler.sendMessage(
                            activity.fastSendEmotionManager.handler.obtainMessage(2, showEmotions))
                } else {
                    activity.fastSendEmotionManager.hideEmotions()
                }
            } else {
                activity.fastSendEmotionManager.hideEmotions()
            }

        // While pendingClear is set, any non-empty input refreshes the mention list.
        if (activity.pendingClear && !TextUtils.isEmpty(inputStr)) {
            activity.refreshMentionList()
        }

    }

    override fun afterTextChanged(s: Editable) {
        // The input checker sees the text before a mention or a pasted link is removed below.
        if (activity.inputChecker != null) {
            activity.inputChecker.checkInput(s)
        }

        if (mentionMatched) {
            // Removes the rest of the mention. The edit has already deleted the terminator, so
            // mentionStart to mentionEnd covers the '@' and the name. In the "hi @Tom" example
            // this deletes 3 to 7 and leaves "hi ".
            s.delete(mentionStart, mentionEnd)
        }

        if (activity.pasteFlag) {
            // The flag is cleared before anything else, so a paste is handled at most once, even
            // when no sender or image is found.
            activity.pasteFlag = false
            val sender: ChatMessageSender? = activity.getChatMessageSender()
            if (sender != null) {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                var clip: ClipData? = null

                if (clipboard != null) {
                    clip = com.alibaba.wireless.security.aopsdk.replace.android.content.ClipboardManager.getPrimaryClip(clipboard)
                }

                var imageUrl = ""
                if (clip != null && clip.itemCount != 0) {
                    // Only the first clip item is inspected.
                    val item = clip.getItemAt(0)
                    if (item != null) {
                        val text = if (TextUtils.isEmpty(item.getText())) "" else item.getText().toString()
                        val uri: Uri? = item.uri
                        val ext = MimeTypeMap.getFileExtensionFromUrl(text)
                        if (ImageUtils.isImageExtension(ext)) {
                            if (text.startsWith("http://") || text.startsWith("https://")) {
                                imageUrl = text
                            }
                        } else if (uri != null) {
                            val ext2 = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                            if (ImageUtils.isImageExtension(ext2)) {
                                imageUrl = uri.toString()
                            }
                        }

                    }
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    // Shows the image in a dialog with 20 px of top padding. Cancel has no
                    // listener; send hands the sender and the URL to SendImageListener.
                    val imageView = ImageView(activity)
                    imageView.setPadding(0, 20, 0, 0)
                    ChatImageLoader.load(imageUrl, imageView)
                    val dialog = DDAppCompatAlertDialog.Builder(activity).setTitle(
                            R.string.dt_im_copy_send_image).setView(imageView).setNegativeButton(
                            R.string.cancel, null).setPositiveButton(
                            R.string.dt_send,
                            SendImageListener(sender, imageUrl))
                    dialog.show()
                    // The first occurrence of the URL is taken out of the input. A URI that never
                    // appears in the text is not found, and nothing is removed.
                    val replaceIndex = s.toString().indexOf(imageUrl)
                    if (replaceIndex >= 0) {
                        s.delete(replaceIndex, replaceIndex + imageUrl.length)
                    }
                }
            }
        }

        // 定时保存草稿
        if (!wasEmpty || s.length != 0) {
            // Unless the input was empty and still is, the pending draft save is cancelled and
            // posted again 10000 ms later, so it runs 10 s after the last edit. Example: edits at
            // 0 s and 4 s lead to one save at 14 s.
            activity.mainHandler!!.removeCallbacks(activity.draftSaveTask)
            activity.mainHandler!!.postDelayed(activity.draftSaveTask, 10000)
        }
        // Mention state is cleared only on the change from non-empty to empty, and only when
        // pendingClearOnEmpty is set.
        if (activity.pendingClearOnEmpty && !wasEmpty && s.length == 0) {
            activity.clearMentionState()
        }

        // Called after every edit, including empty-to-empty ones.
        activity.onDraftChanged(s)
    }

}
