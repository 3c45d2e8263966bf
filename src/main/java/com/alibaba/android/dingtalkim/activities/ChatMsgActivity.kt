package com.alibaba.android.dingtalkim.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.content.LocalBroadcastManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.LruCache
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.dingtalkbase.models.dos.FloatDialogDo
import com.alibaba.android.dingtalkbase.widgets.views.CommentInputPanelManager
import com.alibaba.android.dingtalkbase.widgets.views.CommonResponsePanelManager
import com.alibaba.android.dingtalkbase.widgets.views.InputPanelView
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject
import com.alibaba.android.dingtalkim.IMBaseActivity
import com.alibaba.android.dingtalkim.chat.member.model.CustomGroupRole
import com.alibaba.android.dingtalkim.chat.screenshot.ScreenshotView
import com.alibaba.android.dingtalkim.chatcontext.ui.TopMenuManager
import com.alibaba.android.dingtalkim.expand.input.SogouEditEmotion
import com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost
import com.alibaba.android.dingtalkim.forward.ForwardAppendInfo
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender
import com.alibaba.android.dingtalkim.imtools.ChatMsgListView
import com.alibaba.android.dingtalkim.models.ChatMsgListModel
import com.alibaba.android.dingtalkim.imtools.fastemotion.FastSendEmotionManager
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionPackageMgr
import com.alibaba.laiwang.photokit.picker.PhotoPickResult
import com.alibaba.wukong.Callback
import com.alibaba.wukong.im.Conversation
import com.alibaba.wukong.im.ConversationService
import com.alibaba.wukong.im.IMEngine
import com.alibaba.wukong.im.Message
import com.alibaba.wukong.im.MessageContent
import com.alibaba.wukong.im.message.MessageBuilderParam
import unnamed.AvLog
import unnamed.DisplayUtils
import unnamed.FileSendHelper
import unnamed.LocalStorage
import unnamed.MessageDragHelper
import unnamed.MessageMenuPopup
import unnamed.NameFormatter
import unnamed.R

/**
 * The chat screen of one conversation (extra "conversation_id"): its messages in a list, newest at the bottom, and
 * the input bar that sends text into it. The receivers, listeners and runnables of this folder are its pieces.
 */
class ChatMsgActivity : IMBaseActivity() {

    // chat2: quick replies, the conversation tip, the chat-app footer, topic emotions, the OA transmit bar
    /** The user's quick replies (kept as lines under "quick_replies"); the reply icon sends the first of them. */
    val quickReplyController = QuickReplyController()
    /** What the chat shows of its peer follows an update of the peer's info. */
    val userInfoUpdater = UserInfoUpdater()
    /** An OA page handed to the chat, sent as a link from the transmit bar. */
    var oaMessage: OaMessage? = null
    /** The emotion panel shows its GIF tab, of the package gifPackageId (0: the default one). */
    var gifTabVisible = false
    var gifPackageId = 0L
    /** The id of the conversation's tip message, from its "conversationTip" extension. */
    val tipMessage: String?
        get() = unnamed.HolidayArrangementCodec.decodeJsonObject(conversation?.privateExtension("conversationTip"))?.getString("tipMsgId")

    /** A footer coming up under the list keeps the newest messages in sight. */
    fun onFooterVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            scrollToBottom("onFooterVisibilityChanged")
        }
    }

    /** After an emotion went out, or when a scene animation starts, the input is empty and its panel closed. */
    fun resetInputState() {
        resetInputBox()
        emojiPanel?.setShown(false)
        gifTabVisible = false
    }

    fun showGifEmotionTab(packageId: Long) {
        gifTabVisible = true
        gifPackageId = packageId
    }

    fun hideEmotionTab() {
        emojiPanel?.setShown(false)
    }

    fun sendQuickReply(text: String?) {
        if (!TextUtils.isEmpty(text) && isMessageSenderReady()) {
            messageSender.sendText(text, 0)
            refreshAfterSend()
        }
    }

    /** A quick reply is edited in the input: the first one goes there, with the keyboard. */
    fun openQuickReplyEditor() {
        quickReplyController.refresh(false)
        val first = quickReplyController.items.firstOrNull() ?: return
        inputBar.sendMessageEditText.setText(first.text)
        switchToKeyboardInput()
    }

    inner class QuickReplyController {
        val items = ArrayList<unnamed.QuickReplyItem>()

        fun send() {
            refresh(false)
            items.firstOrNull()?.let { sendQuickReply(it.text) }
        }

        /** Reads the quick replies again when forced, or while none is read. */
        fun refresh(force: Boolean) {
            if (force || items.isEmpty()) {
                items.clear()
                LocalStorage.getString("quick_replies")?.lines()?.filter { it.isNotBlank() }?.mapTo(items) { unnamed.QuickReplyItem(it) }
            }
        }
    }

    inner class UserInfoUpdater {
        fun refresh() {
            updateTitle(conversation?.title())
        }
    }

    class OaMessage(val mPageUrl: String?, val mTitle: String?, val mDescription: String?, val mIconUrl: String?) : java.io.Serializable
    // chat2 end

    var conversation: Conversation? = null
    var conversationId: String? = null
    lateinit var messageSender: ChatMessageSender
    lateinit var inputBar: InputPanelView
    lateinit var messageListView: ChatMsgListView
    val listContainer: ChatMsgListView
        get() = messageListView
    /** The menu a long-press on a message opens (ChatMsgItemLongClickListener). */
    val messagePopup: MessageMenuPopup by lazy { MessageMenuPopup(this) }
    /** Drags a long-pressed message out of the list, when the chat has one. */
    var dragHelper: MessageDragHelper? = null
    val messageAdapter = MessageAdapter()
    var mainHandler: Handler? = null

    /** Texts go with sendText (the plain form) instead of sendTextMessage. */
    var useSimpleSend = false
    /** The bar above the input that offers a transmitted item (transmitInfo, extra "chat_float_dialog"). */
    var transmitContainer: View? = null
    var transmitInfo: FloatDialogDo? = null
    /** The last context-menu choice on the input was paste. */
    var pasteFlag = false
    var isLoadingMore = false
    /** The list's scroll state; a scroll to the bottom asked for while it moves waits for idle (ChatMsgScrollListener). */
    var scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE
    var pendingScrollToBottom = false
    /** Loads run by themselves as the list scrolls near its ends. */
    var shouldAutoLoad = true
    var topMenuManager: TopMenuManager? = null
    val listModel: MessageListHelper
        get() = messageListHelper
    /** A popup shown over the list; a tap or scroll on the list closes it first. */
    var gestureOverlay: PopupWindow? = null
    /** The tap state of the list while a panel shows (0: none). */
    var tapState = 0
    /** The conversation's auto-translate setting, which the message rows read. */
    var autoTranslateOpen = false
    lateinit var commentPanel: CommentInputPanelManager
    lateinit var responsePanel: CommonResponsePanelManager
    /** The panel of a reply being written; voice input waits while it shows. */
    var replyPanel: View? = null
    /** Unread messages when the chat opened; the unread tip counts them. */
    var unreadCount = 0
    /** The kind of mention waiting in the conversation ("at", "at_group_role", "at_all", "special", "announce"). */
    var mentionType: String? = null
    var mentionExtra: String? = null
    var groupRoleName: String? = null
    /** The tip over the list that leads to the first unread (or mentioned) message. */
    var unreadBadge: UnreadBadge? = null
    /** The receivers of the chat's broadcasts (in-app), registered while the screen lives. */
    private val receivers = ArrayList<BroadcastReceiver>()
    /** Users and roles a picker handed back (conference, @, DING), and the conversation it was for. */
    var chosenUsers: ArrayList<UserIdentityObject>? = null
    var chosenRoles: ArrayList<CustomGroupRole>? = null
    var targetConversationId: String? = null
    /** The anchor the conversation kept for the chat's opening (its type, message and role tips), taken by a jump. */
    var anchorType: String? = null
    var anchorMessageId: String? = null
    var customAnchorRoleTips: String? = null
    /** The word a jump from a search marks in the anchor's row. */
    var anchorKeyword: String? = null
    /** The seed of the chat's open @ pick; only the result carrying it is taken. */
    var atSeed = 0L
    /** Names of the roles the input's @ texts name, by role id. */
    val atRoleNames = HashMap<Long, String>()
    var conversationTitle: String? = null
    var forwardDisabled = false
    /** The seed of the chat's open request (forward, location); a result carrying another is not for this chat. */
    var requestSeed = 0L
    /** An action of a picker started with an action of its own; its result comes back under it. */
    var customAction: String? = null
    var useNamecardSenderWrapper = false
    var namecardSender: FNamecardMessageSenderWrapper? = null
    val messageListHelper = MessageListHelper()
    lateinit var chatViewHolder: ChatViewHolder
    lateinit var chatBackgroundView: View
    private var screenshotHolder: ScreenshotView? = null
    /** The screenshot preview, made on first use over the chat. */
    val screenshotView: ScreenshotView
        get() = screenshotHolder ?: initScreenshotView()
    private var screenshotMode = false
    private val manualMessageManager = ManualMessageManager()
    /** The message being quoted by the next send, shown in a bar above the input. */
    lateinit var quoteManager: QuoteManager
    /** How the next send replies (1: quoting quoteManager's message). */
    private var replyMode = 0
    /** The users the input's @ texts name (uid to name), sent with the message. */
    val atUidMap = HashMap<Long, String>()
    /** Typing events go to the other side of a single chat, at most every 5 s and for the first minute of typing. */
    var typingEnabled = true
    var lastTypingTime = 0L
    var typingStartTime = 0L
    var typingCommand: Conversation.TypingCommand? = null
    /** 0: the plain input; in any other mode the mention reminders follow the text. */
    var chatMode = 0
    /** The reminders of users to mention while an @ text is typed; nothing in this chat opens them. */
    val mentionPanel: PopupWindow? = null
    /** A check of the typed text, for a chat that has one (none here). */
    val inputChecker: InputChecker? = null
    /** True while the chat itself puts a saved draft back into the input: an @ in it opens no picker. */
    var pendingClear = false
    /** An input emptied drops its @ names, unless a quote (whose sender stays named) waits for the send. */
    val pendingClearOnEmpty: Boolean
        get() = quoteManager.quoteMessage == null
    lateinit var fastSendEmotionManager: FastSendEmotionManager
    /** The emotion panel under the input, once asked for (prepareEmotionPanel). */
    var emojiPanel: EmojiPanel? = null
    /** Whether the panel area under the input is open; the keyboard closes it. */
    val panelState = PanelState()
    private var keyboardShown = false
    internal val sendDelegate = ChatMsgSendDelegate(this)
    /** Saves the input's text as the conversation's draft (10 s after the last edit). */
    private var draftPending = false
    val draftSaveTask = Runnable {
        draftPending = false
        LocalStorage.putString(DRAFT_KEY + conversationId, inputBar.sendMessageEditText.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainHandler = Handler(Looper.getMainLooper())
        conversationId = intent.getStringExtra("conversation_id")
        transmitInfo = intent.getParcelableExtra("chat_float_dialog")

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        chatBackgroundView = root
        val slideBar = View(this)
        slideBar.visibility = View.GONE
        root.addView(slideBar)
        chatViewHolder = ChatViewHolder(slideBar)
        transmitContainer = buildTransmitBar()
        root.addView(transmitContainer)
        messageListView = ChatMsgListView(this)
        messageListView.listView.adapter = messageAdapter
        messageListView.setOnListViewArrivedListener(ListViewArrivedListener(this))
        messageListView.setOnScrollListener(ChatMsgScrollListener(this))
        topMenuManager = TopMenuManager()
        messageListView.listView.onItemLongClickListener = ChatMsgItemLongClickListener(this)
        val gestureDetector = GestureDetector(this, ChatMsgGestureListener(this))
        messageListView.listView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
        commentPanel = CommentInputPanelManager(CommentInputPanelListener(this))
        responsePanel = CommonResponsePanelManager(CommonResponsePanelListener(this))
        root.addView(messageListView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        unreadBadge = UnreadBadge(this)
        unreadBadge!!.setOnClickListener {
            val anchor = unreadBadge!!.anchorMessage
            unreadBadge!!.visibility = View.GONE
            if (anchor != null) {
                checkLoadToAnchor(conversationId, anchor.messageId(), true)
            }
        }
        messageListView.addView(unreadBadge, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        inputBar = InputPanelView(this)
        inputBar.sendButton.setText(R.string.dt_send)
        inputBar.sendButton.setOnClickListener { sendMessage() }
        inputBar.talkButton.setText(R.string.chat_hold_to_talk)
        inputBar.emotionButton.setText(R.string.chat_input_emotion)
        inputBar.emotionButton.setOnClickListener(ChatMsgActivity12(this))
        inputBar.voiceToggle.setOnClickListener(VoiceTypeClickListener(this))
        refreshInputMode(false)
        inputBar.sendMessageEditText.setOnEditorActionListener(ChatMsgEditorActionListener(this))
        inputBar.sendMessageEditText.setOnTextContextMenuClickListener(TextContextMenuListener(this))
        inputBar.setOnTextChangedListener(ChatMsgActivity11(this))
        SogouEditEmotion().enabled(inputBar.sendMessageEditText, this, object : IChatMsgHost {
            override val conversation: Conversation?
                get() = this@ChatMsgActivity.conversation
            override val activity: android.app.Activity
                get() = this@ChatMsgActivity
        })
        setInputEnabled(false)
        val emotionStrip = LinearLayout(this)
        fastSendEmotionManager = FastSendEmotionManager(emotionStrip, inputBar.sendMessageEditText, ChatMsgActivity9(this))
        root.addView(emotionStrip)
        quoteManager = QuoteManager(TextView(this))
        root.addView(quoteManager.bar)
        root.addView(inputBar)
        setContentView(root)
        registerChatReceiver(ChatMsgActivityClearInputReceiver(this), ACTION_CLEAR_INPUT)
        registerChatReceiver(ChatMsgActivityResendReceiver(this), ACTION_RESEND_SUCCESS)
        registerChatReceiver(ChatMsgActivityAnchorReceiver(this), ACTION_ANCHOR_MESSAGE)
        registerChatReceiver(ChatMsgActivityAutoTranslateReceiver(this), ACTION_AUTO_TRANSLATE)
        registerChatReceiver(ChatMsgActivityQuoteReceiver(this), ACTION_QUOTE)
        registerChatReceiver(ChatMsgActivity81(this), *HUB_ACTIONS, getChooseFilesAction(), getPickResultAction(), customAction)

        if (TextUtils.isEmpty(conversationId)) {
            AvLog.log("im", TAG, "chatmsg without conversation id")
            finish()
            return
        }
        val service = IMEngine.getIMService(ConversationService::class.java)
        @Suppress("UNCHECKED_CAST")
        val callback = ConversationCreateCallback(this, SystemClock.elapsedRealtime(), System.currentTimeMillis()) as Callback<Conversation>
        if (service == null) {
            callback.onException("408", "IM engine not started")
        } else {
            service.getConversation(callback, conversationId)
        }
    }

    fun registerChatReceiver(receiver: BroadcastReceiver, vararg actions: String?) {
        val filter = IntentFilter()
        actions.filterNotNull().forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
        receivers.add(receiver)
    }

    override fun onDestroy() {
        receivers.forEach { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        receivers.clear()
        // An edit whose draft save still waits is saved now.
        if (draftPending) {
            draftSaveTask.run()
        }
        mainHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** The transmit bar shows the item handed in (its title) while it waits; send puts it into the chat, closing
     *  it drops the item. */
    private fun buildTransmitBar(): View {
        val bar = LinearLayout(this)
        val title = TextView(this)
        title.text = transmitInfo?.title
        bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val send = TextView(this)
        send.setText(R.string.dt_send)
        send.setOnClickListener(MailTransClickListener(this))
        bar.addView(send)
        val close = TextView(this)
        close.setText(R.string.cancel)
        close.setOnClickListener(CloseClickListener(this))
        bar.addView(close)
        bar.visibility = if (transmitInfo?.sendMsgObject != null) View.VISIBLE else View.GONE
        return bar
    }

    fun closeTransmitBar() {
        transmitContainer?.visibility = View.GONE
        transmitInfo = null
    }

    fun isMessageSenderReady(): Boolean = this::messageSender.isInitialized && isPeerValid(this)

    /** Sends the text of the input bar as a text message and empties the bar. */
    fun sendMessage() {
        val text = inputBar.sendMessageEditText.text?.toString() ?: return
        if (TextUtils.isEmpty(text.trim()) || !isMessageSenderReady()) {
            return
        }
        prepareSend()
        val quoted = quoteManager.quoteMessage
        // Mentions go only through the reply's param; a text with mentions and no quote is a reply to none.
        if (quoted != null || atUidMap.isNotEmpty()) {
            val param = MessageBuilderParam()
            param.text = text
            param.atOpenIds = HashMap(atUidMap)
            messageSender.sendReply(quoted, param)
            quoteManager.clear()
        } else if (useSimpleSend) {
            messageSender.sendText(text, 0)
        } else {
            messageSender.sendTextMessage(text, text, 0)
        }
        resetInputBox()
        refreshAfterSend()
    }

    fun updateMentionCandidates(s: CharSequence) {
        mentionPanel?.update()
    }

    /** Keeps only the @ names that the input still holds. */
    fun refreshMentionList() {
        val text = inputBar.sendMessageEditText.text.toString()
        atUidMap.values.retainAll { text.contains(NameFormatter.toAtText(it)) }
        atRoleNames.values.retainAll { text.contains(NameFormatter.toAtText(it)) }
    }

    fun clearMentionState() {
        atUidMap.clear()
        atRoleNames.clear()
    }

    fun getChatMessageSender(): ChatMessageSender? = if (isMessageSenderReady()) messageSender else null

    /** The minute of typing events counts from the first letter of the input. */
    fun onDraftChanged(s: Editable) {
        draftPending = true
        if (s.isEmpty()) {
            typingStartTime = 0L
        } else if (typingStartTime == 0L) {
            typingStartTime = System.currentTimeMillis()
        }
    }

    fun dismissFastEmotionPanel() {
        fastSendEmotionManager.hideEmotions()
    }

    fun setInputEnabled(enabled: Boolean) {
        inputBar.sendMessageEditText.isEnabled = enabled
        inputBar.voiceToggle.isEnabled = enabled
    }

    fun resetInputBox() {
        inputBar.sendMessageEditText.setText(null)
        atUidMap.clear()
        pasteFlag = false
    }

    /** Shows the conversation's messages as they stand, the newest at the bottom. */
    fun refreshAfterSend() {
        val current = conversation ?: return
        current.listRpcMessages(null, Math.max(PAGE_SIZE, messageAdapter.count + 1), false, object : Callback<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                messageAdapter.setMessages(result)
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    messageListView.scrollToDataPosition(messageAdapter.count - 1, false)
                } else {
                    pendingScrollToBottom = true
                }
            }

            override fun onException(code: String?, reason: String?) {
                AvLog.log("im", TAG, "refresh fail $code $reason")
            }
        })
    }

    /** A resent message takes its place in the list. */
    fun onMessageResent(message: Message) {
        messageAdapter.replace(message)
    }

    fun loadMoreHistory() {
        pullHistoryMessage(currentLoadAnchor())
    }

    fun scrollToBottom(from: String) {
        AvLog.log("im", TAG, "scrollToBottom from $from")
        messageListHelper.scrollToBottom()
    }

    /** A preload near the top is armed again while no load runs. */
    fun updateLoadState() {
        messageListView.setPreLoadEnabled(!isLoadingMore)
    }

    /** Any move of the list closes the gesture overlay. */
    fun onScrollStarted() {
        hideOverlays()
    }

    /** Loads are counted from the first message shown. */
    fun currentLoadAnchor(): Message? = if (messageAdapter.count > 0) messageAdapter.getMessageAt(0) else null

    /** Loads up to a page of older messages before the anchor, above those shown. */
    fun pullHistoryMessage(anchor: Message?) {
        preloadHistoryMessage(anchor, "pull_history")
    }

    fun preloadHistoryMessage(anchor: Message?, tag: String) {
        val current = conversation
        if (current == null || anchor == null || isLoadingMore) {
            return
        }
        isLoadingMore = true
        current.listRpcMessages(anchor, PAGE_SIZE, false, object : Callback<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                isLoadingMore = false
                messageAdapter.prepend(result)
                messageListView.setPreLoadEnabled(true)
            }

            override fun onException(code: String?, reason: String?) {
                isLoadingMore = false
                AvLog.log("im", TAG, "$tag fail $code $reason")
                messageListView.setPreLoadEnabled(true)
            }
        })
    }

    /** Loads the messages after the anchor that are newer than those shown. */
    fun loadNewerMessages(anchor: Message?) {
        val current = conversation
        if (current == null || anchor == null) {
            return
        }
        current.listRpcMessages(anchor, Int.MAX_VALUE, true, object : Callback<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                messageAdapter.append(result)
            }

            override fun onException(code: String?, reason: String?) {
                AvLog.log("im", TAG, "load newer fail $code $reason")
            }
        })
    }

    /** Shows the unread tip with its title; a tap on it leads to the message. */
    fun showNotificationTip(title: String?, message: Message?) {
        unreadBadge?.text = title
        unreadBadge?.anchorMessage = message
        unreadBadge?.visibility = View.VISIBLE
    }

    /** How many messages of the conversation follow the message (its offset from the bottom). */
    fun getMessageAndCompareOffset(message: Message, callback: Callback<Any?>) {
        val current = conversation ?: return
        current.listRpcMessages(message, Int.MAX_VALUE, true, object : Callback<List<Message>> {
            override fun onSuccess(result: List<Message>) {
                callback.onSuccess(MessageOffset(result.size.toString(), message))
            }

            override fun onException(code: String?, reason: String?) {
                callback.onException(code, reason)
            }
        })
    }

    fun switchToVoiceInput() {
        hideKeyboard(false, "switchToVoiceInput")
        inputBar.switchToVoice()
    }

    fun switchToKeyboardInput() {
        keyboardShown = true
        panelState.expanded = false
        emojiPanel?.setShown(false)
        inputBar.switchToKeyboard()
        inputBar.sendMessageEditText.requestFocus()
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(inputBar.sendMessageEditText, 0)
    }

    /** The toggle offers the other input mode; no emotions are offered while the voice input shows. */
    fun refreshInputMode(voice: Boolean) {
        if (this::fastSendEmotionManager.isInitialized) {
            fastSendEmotionManager.setPaused(voice)
        }
        inputBar.voiceToggle.setText(if (voice) R.string.chat_input_keyboard else R.string.chat_input_voice)
    }

    fun isCommenting(): Boolean = commentPanel.isShowing

    fun isResponding(): Boolean = responsePanel.isShowing

    fun updateTapState(state: Int) {
        tapState = state
    }

    fun showDebugText(view: View?, text: String?) {
        AvLog.log("im", TAG, text)
    }

    fun setAutoTranslate(open: Boolean) {
        autoTranslateOpen = open
        messageAdapter.notifyDataSetChanged()
    }

    /** Jumps to a message of the conversation: the list shows it from a page before it on, and its row is marked
     *  (AnchorMessageCallback); the list's preload waits meanwhile. */
    fun checkLoadToAnchor(cid: String?, messageId: Long, smooth: Boolean) {
        val current = conversation
        if (current == null || cid != current.conversationId()) {
            return
        }
        messageListView.setPreLoadEnabled(false)
        @Suppress("UNCHECKED_CAST")
        current.getMessage(messageId, AnchorMessageCallback(this, 0, null, false) as Callback<Message>)
    }

    /** Shows the conversation's newest messages again. */
    fun reloadMessages(fromMessageId: Long, toMessageId: Long, scrollToTop: Boolean) {
        refreshAfterSend()
    }

    fun hideKeyboard(force: Boolean, from: String) {
        keyboardShown = false
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(inputBar.sendMessageEditText.windowToken, 0)
    }

    fun hideOverlays() {
        gestureOverlay?.dismiss()
    }

    fun closeMenus() {
        commentPanel.dismiss()
        responsePanel.dismiss()
    }

    fun setReplyMode(mode: Int) {
        replyMode = mode
    }

    fun prepareReply() {
        switchToKeyboardInput()
    }

    /** Puts an @ text for each user of the map (uid to name) into the input; the send names them. */
    fun sendQuickReply(atUids: Map<Long, String>?, roles: Map<Long, String>?) {
        val text = inputBar.sendMessageEditText
        atUids?.forEach { (uid, name) ->
            text.append(NameFormatter.toAtText(name))
            atUidMap[uid] = name
        }
    }

    fun updateTargetConversation(cid: String?) {
        targetConversationId = cid
    }

    fun updateTitle(title: String?) {
        this.title = title
    }

    /** Puts an @ text for each user picked into the input, at the caret, in place of the @ typed to open the picker. */
    fun onAtTargetsChosen() {
        val users = chosenUsers ?: return
        val text = inputBar.sendMessageEditText
        val caret = text.selectionStart
        if (caret > 0 && text.text!![caret - 1] == '@') {
            text.text!!.delete(caret - 1, caret)
        }
        for (user in users) {
            sendDelegate.mention(user)
        }
        onAtTextInserted()
    }

    /** After an @ text went into the input, the keyboard comes up for the rest of the message. */
    fun onAtTextInserted() {
        switchToKeyboardInput()
    }

    fun isEmotionPanelShown(): Boolean = emojiPanel?.visibility == View.VISIBLE

    /** The emotion panel, put under the input when first asked for. */
    fun prepareEmotionPanel() {
        if (emojiPanel == null) {
            val panel = EmojiPanel(this)
            panel.setShown(false)
            (inputBar.parent as ViewGroup).addView(panel)
            emojiPanel = panel
        }
    }

    /** A restricted chat (mode 2) sends no emotions: the panel closes. */
    fun handleRestrictedEmotion() {
        emojiPanel?.setShown(false)
    }

    fun refreshEmotionPanel() {
        emojiPanel?.refresh()
    }

    fun trackClick(v: View, description: String) {
        AvLog.log("im", TAG, description)
    }

    fun isPluginPanelShown(): Boolean = false

    fun showKeyboard() {
        switchToKeyboardInput()
    }

    /** Sends a copy of the chat's message into the conversation picked for it. */
    fun forwardMessage(messageId: Long, targetCid: String?, appendInfo: ForwardAppendInfo?, showToast: Boolean, mediaId: String?, bizType: String?) {
        val forward = com.alibaba.android.dingtalkim.base.model.MessageForwardObject()
        forward.mid = messageId
        forward.fromCid = conversationId
        forward.toCid = targetCid
        forward.menuSeed = requestSeed
        forward.mediaId = mediaId
        forward.bizType = bizType
        (com.alibaba.android.dingtalkim.base.IMInterface.getInstance() as com.alibaba.android.dingtalkim.impls.IMInterfaceImpl).forwardMsg(this, forward)
    }

    fun canSendLocation(): Boolean = isMessageSenderReady()

    /** Sends the entities another screen handed in (files, mails ...), each as a message that carries it. */
    fun sendMessageEntities(entities: ArrayList<*>?, statisticKey: String?, transferSrc: String?, conversationKey: String?) {
        if (entities == null || !isMessageSenderReady()) {
            return
        }
        for (entity in entities) {
            messageSender.sendObjectMessage(entity)
        }
    }

    fun refreshHistoryMembers() {
        refreshAfterSend()
    }

    fun getVisibleMessageCount(): Int = messageAdapter.count

    /** Drops the messages shown and loads them again (their content changed: decrypted, new emotion skin). */
    fun clearMessageWithGroupIdSet(reason: String) {
        AvLog.log("im", TAG, "clear messages $reason")
        messageAdapter.setMessages(emptyList())
        refreshAfterSend()
    }

    fun getChooseFilesAction(): String = "com.workapp.choose.files." + conversationId

    fun getPickResultAction(): String = "com.workapp.pick.result." + conversationId

    /** A picker's result: the photos and videos it carries ("pick_results", sent without push when "silent") go into
     *  the chat one after another off the main thread; the files ("choose_files_uris") each as a message. */
    fun handlePickResult(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val picked = intent.getSerializableExtra("pick_results") as? ArrayList<PhotoPickResult>
        if (picked != null) {
            DisplayUtils.newThread("chat_send_photo").start(SendPhotoRunnable(this, picked, intent.getBooleanExtra("silent", false)))
            return
        }
        FileSendHelper.sendFiles(this, conversation, if (isMessageSenderReady()) messageSender else null,
            intent.getParcelableArrayListExtra<Uri>("choose_files_uris"))
    }

    fun getManualMessageManager(): ManualMessageManager = manualMessageManager

    fun showLoadingDialogDelay(messageRes: Int, delayMillis: Long) {
        showLoadingDialogDelay(delayMillis)
    }

    fun setScreenshotMode(on: Boolean) {
        screenshotMode = on
    }

    /** Messages are being picked for a screenshot; a long-press then opens no menu. */
    fun isInSelectMode(): Boolean = screenshotMode

    fun initScreenshotView(): ScreenshotView {
        val view = ScreenshotView(this)
        view.listener = ChatMsgActivityScreenshotListener(this)
        view.visibility = View.GONE
        addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        screenshotHolder = view
        return view
    }

    fun refreshSettingRedDot() {
        invalidateOptionsMenu()
    }

    fun onGroupNickUpdated() {
        messageAdapter.notifyDataSetChanged()
    }

    fun exitWithTips(tips: String?) {
        if (!TextUtils.isEmpty(tips)) {
            DisplayUtils.showToast(tips)
        }
        finish()
    }

    /** The list's helper: its offset and adapter, a reload of its data, a jump to a message and a scroll to its end. */
    inner class MessageListHelper : ChatMsgListModel() {
        val adapter: MessageAdapter
            get() = messageAdapter
        val dataSource: MessageListHelper
            get() = this
        val messages: List<Message>
            get() = (0 until messageAdapter.count).mapNotNull { messageAdapter.getMessageAt(it) }
        /** Every load runs to the newest message, so nothing newer waits below the list. */
        val hasMore = false

        fun reload() {
            refreshAfterSend()
        }

        /** Shows the conversation from a page before the message on and tells the listener where it landed. */
        override fun jumpToMessage(message: Message, listener: ChatMsgListModel.OnDataChangeListener, tag: String) {
            val current = conversation ?: return
            listener.onLoadStart(ChatMsgListModel.MODE_JUMP, tag)
            current.listRpcMessages(null, Int.MAX_VALUE, false, object : Callback<List<Message>> {
                override fun onSuccess(result: List<Message>) {
                    val at = result.indexOfFirst { it.messageId() == message.messageId() }
                    if (at < 0) {
                        listener.onLoadError(ChatMsgListModel.MODE_JUMP, "404", "message not found", tag)
                        return
                    }
                    val from = Math.max(0, at - PAGE_SIZE)
                    listener.beforeDataChange(ChatMsgListModel.MODE_JUMP, tag)
                    messageAdapter.setMessages(result.subList(from, result.size))
                    listener.onDataChange(ChatMsgListModel.MODE_JUMP, at - from, tag)
                    listener.onLoadComplete(ChatMsgListModel.MODE_JUMP, tag, from > 0)
                }

                override fun onException(code: String?, reason: String?) {
                    listener.onLoadError(ChatMsgListModel.MODE_JUMP, code, reason, tag)
                }
            })
        }

        fun getScrollOffset(): Int {
            val list = messageListView.listView
            val first = list.getChildAt(0) ?: return 0
            return list.firstVisiblePosition * first.height - first.top
        }

        fun scrollToBottom() {
            messageListView.scrollToDataPosition(messageAdapter.count - 1, true)
        }
    }

    class ChatViewHolder(val rlSlideBar: View)

    inner class PanelState {
        var expanded = false

        fun expand() {
            expanded = true
            hideKeyboard(false, "expandPanel")
        }

        fun isKeyboardVisible(): Boolean = keyboardShown
    }

    /** The emotions of the emotion packages (EmotionPackageMgr); a tap sends one into the chat. */
    inner class EmojiPanel(context: Context) : LinearLayout(context) {
        fun refresh() {
            removeAllViews()
            for (emotion in EmotionPackageMgr.getInstance().orgEmotions) {
                val item = TextView(context)
                item.text = emotion.toString()
                item.setOnClickListener {
                    if (isMessageSenderReady()) {
                        messageSender.sendObjectMessage(emotion)
                    }
                }
                addView(item)
            }
        }

        fun setShown(shown: Boolean) {
            visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    fun interface InputChecker {
        fun checkInput(s: Editable)
    }

    /** The quote of the next send: the message and the bar that shows its text. */
    class QuoteManager(val bar: TextView) {
        var quoteMessage: Message? = null
            private set

        init {
            bar.visibility = View.GONE
        }

        fun setQuoteMessage(message: Message) {
            quoteMessage = message
        }

        fun showQuote(text: String?) {
            bar.text = text
            bar.visibility = View.VISIBLE
        }

        fun isSelfMessage(message: Message): Boolean = message.senderId() == IMEngine.getUid()

        fun clear() {
            quoteMessage = null
            bar.visibility = View.GONE
        }
    }

    /** The image caches of manual messages. */
    class ManualMessageManager {
        val caches = Caches()
    }

    class Caches {
        val imageCache = ImageCache()
        val bitmapCache = LruCache<String, Bitmap>(32)
    }

    class ImageCache {
        val lruCache = LruCache<String, Bitmap>(32)
    }

    class MessageOffset(val offset: String?, val message: Message)

    class UnreadBadge(context: Context) : TextView(context) {
        var anchorMessage: Message? = null

        init {
            visibility = View.GONE
        }
    }

    /** The messages of the list, oldest first, each shown in the im bubble of its display type. */
    class MessageAdapter : BaseAdapter() {
        private val messages = ArrayList<Message>()

        fun setMessages(list: List<Message>) {
            messages.clear()
            messages.addAll(list)
            notifyDataSetChanged()
        }

        fun prepend(list: List<Message>) {
            val added = list.filter { it !in messages }
            if (added.isNotEmpty()) {
                messages.addAll(0, added)
                notifyDataSetChanged()
            }
        }

        fun append(list: List<Message>) {
            val added = list.filter { it !in messages }
            if (added.isNotEmpty()) {
                messages.addAll(added)
                notifyDataSetChanged()
            }
        }

        fun replace(message: Message) {
            val at = messages.indexOfFirst { it.messageId() == message.messageId() }
            if (at >= 0) {
                messages[at] = message
                notifyDataSetChanged()
            }
        }

        fun getMessageAt(position: Int): Message? = messages.getOrNull(position)

        override fun getCount(): Int = messages.size

        override fun getItem(position: Int): Any = messages[position]

        override fun getItemId(position: Int): Long = messages[position].messageId()

        override fun getViewTypeCount(): Int = com.alibaba.android.dingtalkim.base.model.MsgDisplayType.values().size

        override fun getItemViewType(position: Int): Int =
            com.alibaba.android.dingtalkim.base.model.MsgDisplayType.of(messages[position]).typeValue()

        /** A row of the same display type is reused; its holder (the row's tag) binds the message. */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val message = messages[position]
            val activity = parent.context as android.app.Activity
            val view = convertView ?: unnamed.MessageViewHolderFactory.createViewHolder(
                message, com.alibaba.android.dingtalkim.base.model.MsgDisplayType.of(message)
            ).createView(activity, parent)
            (view.tag as com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder).bind(activity, message, position)
            return view
        }
    }

    companion object {
        const val TAG = "ChatMsgActivity"
        /** In-app broadcasts to the open chat: empty the input; a resent message (extra "intent_key_resend_success");
         *  jump to a message (extra "intent_key_message"); a conversation's auto-translate switch (extras "cid",
         *  "intent_key_auto_translate_open"). */
        const val ACTION_CLEAR_INPUT = "com.workapp.chat.CLEAR_INPUT"
        const val ACTION_RESEND_SUCCESS = "com.workapp.msg.RESEND_SUCCESS"
        const val ACTION_ANCHOR_MESSAGE = "com.workapp.msg.ANCHOR"
        const val ACTION_AUTO_TRANSLATE = "com.workapp.conversation.AUTO_TRANSLATE"
        /** The message menu's quote (extras "message", "user_name", "intent_key_menu_seed"). */
        const val ACTION_QUOTE = "com.workapp.msg.QUOTE"
        /** The fixed actions of the chat's broadcast hub (ChatMsgActivity81). */
        val HUB_ACTIONS = arrayOf("finish_chat", "com.workapp.choose.people.from.group.member", "com.workapp.ding.settings",
            "com.workapp.conversation.title.CHANGED", "com.workapp.CONVERSATION_ENTERPRISE_CHANGED",
            "com.workapp.conversation.FORWARD", "com.workapp.msg.at", "com.workapp.msg.update", "com.workapp.msg.sender.update",
            "action_emotion_reply_fail", "com.workapp.choose.people.from.contact", "com.workapp.msg.send",
            "com.workapp.action.poi_info", "com.workapp.org.sync", "com.workapp.org_employee_change",
            "action_decrypt_msg_in_conversation", "intent_key_back_to_chat_msg_activity_show_keyboard",
            "broad_cast_action_clear_manual", "action_msg_list_scroll_to", "intent_action_multiselect_screenshot",
            "intent_action_refresh_setting_red_dot", "com.workapp.action.darkthemechange.notify.recreate",
            "action_group_nick_updated", "exit_chat_activity", "dynamic_emotion_multi_skin_update")
        private const val PAGE_SIZE = 20
        /** When the last send was prepared (elapsed time), for the send's timing. */
        @JvmStatic
        var lastSendPrepareTime = 0L

        /** The chat can send once it holds its conversation. */
        @JvmStatic
        fun isPeerValid(activity: ChatMsgActivity): Boolean = activity.conversation != null

        @JvmStatic
        fun prepareSend() {
            lastSendPrepareTime = SystemClock.elapsedRealtime()
        }

        /** Sends one picked photo (the list shows it once the main thread refreshes). */
        @JvmStatic
        fun sendPhoto(activity: ChatMsgActivity, result: PhotoPickResult, silent: Boolean) {
            activity.mainHandler?.post { activity.refreshAfterSend() }
            prepareSend()
            if (isPeerValid(activity)) {
                activity.messageSender.sendImageMessage(result.url, silent)
            } else {
                AvLog.log("im", TAG, "sendPhoto but peer invalid")
            }
        }

        @JvmStatic
        fun sendVideo(activity: ChatMsgActivity, result: PhotoPickResult, silent: Boolean) {
            SendVideoRunnable(activity, result, silent).run()
        }

        private const val DRAFT_KEY = "chat_draft_"

        /** The conversation was found: the chat shows it and sends into it, and its saved draft is put back. */
        @JvmStatic
        fun onConversationCreated(activity: ChatMsgActivity, conversation: Conversation, startElapsed: Long, startMillis: Long) {
            activity.conversation = conversation
            activity.conversationId = conversation.conversationId()
            activity.title = conversation.title()
            activity.messageSender = ChatMessageSender(conversation)
            activity.messageSender.senderListener = object : ChatMessageSender.ChatSenderListener {
                override fun onSuccess(message: Message) {
                    activity.runOnUiThread { activity.refreshAfterSend() }
                }

                override fun onProgress(message: Message, progress: Int) {}

                override fun onFailed(message: Message, code: String?, reason: String?) {
                    AvLog.log("im", TAG, "send fail $code $reason")
                    activity.runOnUiThread { activity.refreshAfterSend() }
                }
            }
            activity.fastSendEmotionManager.sender = activity.messageSender
            activity.sendDelegate.setInputEnabled(true)
            val draft = LocalStorage.getString(DRAFT_KEY + conversation.conversationId())
            if (!TextUtils.isEmpty(draft)) {
                activity.pendingClear = true
                activity.inputBar.setInputText(draft)
                activity.pendingClear = false
            }
            activity.unreadCount = conversation.unreadMessageCount()
            conversation.resetUnreadCount()
            AvLog.log("im", TAG, "chatmsg open cost " + (SystemClock.elapsedRealtime() - startElapsed))
            activity.refreshAfterSend()
            if (activity.unreadCount > 0) {
                // The tip is worked out once the list shows its rows.
                activity.messageListView.post {
                    conversation.listRpcMessages(null, activity.unreadCount, false, ChatMsgActivity139(activity))
                }
            }
        }

        /** The anchor the conversation kept for the chat's opening was taken: it is dropped from the local extras. */
        @JvmStatic
        fun saveAnchorLocalExtras(conversation: Conversation) {
            conversation.updateLocalExtrasByKeys(mapOf("anchorType" to null, "anchorMessageId" to null, "custom_anchor_role_tips" to null))
        }

        @JvmStatic
        fun showTip(activity: ChatMsgActivity, tipRes: Int) {
            DisplayUtils.showToast(activity.getString(tipRes))
        }

        /** While a comment or response panel shows, it takes the input bar's place. */
        @JvmStatic
        fun onPanelStatusChanged(activity: ChatMsgActivity, shown: Boolean) {
            if (shown) {
                activity.hideKeyboard(false, "onPanelStatusChanged")
            }
            activity.inputBar.visibility = if (shown) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun switchToKeyboard(activity: ChatMsgActivity) {
            activity.switchToKeyboardInput()
        }

        /** The user scrolled the list: the keyboard goes away. */
        @JvmStatic
        fun onUserScroll(activity: ChatMsgActivity) {
            activity.hideKeyboard(false, "onUserScroll")
        }
    }

    // chatex
    /** The reply being written to a message (markdown and quick replies): it quotes the message, so the next send
     *  replies to it; a tap on its bar closes it and tells the reply's close listener. */
    val replyManager: ReplyManager by lazy { ReplyManager() }

    /** The chat's session: its conversation. */
    val sessionId: String?
        get() = conversationId

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        registerChatReceiver(ChatMsgActivityMarkdownReplyReceiver(this), ReplyActions.MARKDOWN_REPLY)
        registerChatReceiver(ChatMsgActivityQuickReplyReceiver(this), ReplyActions.QUICK_REPLY)
    }

    /** Puts an @ text into the input for each user the reply mentions (uid to name). */
    fun sendReplyWithAtInfo(atInfo: Map<*, *>?, sessionId: String?) {
        @Suppress("UNCHECKED_CAST")
        sendQuickReply(atInfo as Map<Long, String>?, null)
    }

    /** The input's buttons follow its text again (send while it holds text). */
    fun refreshEmotion() {
        inputBar.setHasText(!TextUtils.isEmpty(inputBar.sendMessageEditText.text?.toString()?.trim()))
    }

    inner class ReplyManager {
        var replyInfo: com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyInfo? = null
            private set

        fun showReply(text: CharSequence?, info: com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyInfo, svcGroupAnswer: Boolean, keepDraft: Boolean) {
            replyInfo = info
            quoteManager.setQuoteMessage(info.message)
            quoteManager.showQuote(text?.toString())
            quoteManager.bar.setOnClickListener { replyInfo?.closeListener?.onClose() }
        }

        fun clearReply() {
            replyInfo = null
            quoteManager.bar.setOnClickListener(null)
            quoteManager.clear()
        }
    }

    /** In-app broadcasts to the open chat: reply to a markdown message, quick reply to a DING (extras "message",
     *  "user_name", "intent_key_menu_seed", "intent_key_at_uid_map", "send_text"). */
    object ReplyActions {
        const val MARKDOWN_REPLY = "com.workapp.msg.MARKDOWN_REPLY"
        const val QUICK_REPLY = "com.workapp.msg.QUICK_REPLY"
    }

    // chat1
    /** Items handed in that are no space files go into the chat as messages that carry them. */
    val adapter = ItemAdapter()
    /** Space files waiting to be shared into the conversation as they are, and those to be copied first. */
    var pendingSpaces: java.util.LinkedList<com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo>? = null
    var pendingDentries: java.util.LinkedList<com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo>? = null
    /** What the chat's screenshot captures: the screen's content. */
    val contentView: View
        get() = chatBackgroundView
    /** The box over the list whose title a screenshot carries, for a chat that has one (none here). */
    var oneBox: OneBox? = null
    val inputManager = InputManager()
    val hostContext: Context
        get() = this
    val chatContext: Context
        get() = this
    /** The extension shown in the chat once its view is attached, for a chat that has one. */
    var extensionPresenter: ExtensionPresenter? = null
    /** A live shown in the chat, for a chat that has one. */
    var liveView: LiveView? = null
    /** The slash commands, for a chat that offers them, and their guide once made. */
    var slashCommandHost: com.dingtalk.slashcommand.SlashCommandHelper? = null
    var slashGuideHelper: com.dingtalk.slashcommand.SlashCommandGuideHelper? = null
    private var toolbarMenu: com.alibaba.android.dingtalkim.chat.toolbar.menu.ToolbarMenuPopupWindow? = null

    fun log(text: String) {
        AvLog.log("im", TAG, text)
    }

    fun showInputBoard() {
        switchToKeyboardInput()
    }

    /** The picked users' profiles are loaded: the conversation takes them in (the add-members flow's last stage). */
    fun onOrgMembersLoaded(users: List<*>?) {
        unnamed.AddMemberMonitor.getInstance().startStage("6")
        ChatMsgActivity111(this).onSuccess(users)
    }

    /** A toolbar click opens the toolbar menu over the input, or closes it when it shows. */
    fun handleToolbarClick() {
        val menu = toolbarMenu ?: com.alibaba.android.dingtalkim.chat.toolbar.menu.ToolbarMenuPopupWindow(this).also { toolbarMenu = it }
        if (menu.isShowing) {
            menu.dismiss()
        } else {
            menu.showAsDropDown(inputBar)
        }
    }

    inner class ItemAdapter {
        fun addItem(item: Any) {
            sendMessageEntities(arrayListOf(item), null, null, null)
        }
    }

    class OneBox(val titleHolder: TitleHolder?)

    class TitleHolder(private val titleViewGroup: ViewGroup) {
        fun getTitleViewGroup(): ViewGroup = titleViewGroup
    }

    /** The queue of the screenshot's pieces. */
    class InputManager {
        val queue = com.alibaba.android.dingtalkim.chat.screenshot.MultiInputProcessQueue()
    }

    fun interface ExtensionPresenter {
        fun onViewAttached()
    }

    fun interface LiveView {
        fun isFullScreen(): Boolean
    }
}

/** The chat is still on screen: neither finishing nor destroyed. */
fun ChatMsgActivity.Companion.isAttached(activity: ChatMsgActivity): Boolean = DisplayUtils.isActivityAlive(activity)

/** The screenshot is shown on the main thread; a realm conversation's screenshot can't be edited. */
fun ChatMsgActivity.Companion.handleScreenshot(activity: ChatMsgActivity, callback: unnamed.ScreenshotCallback, isRealmConversation: Boolean) {
    activity.mainHandler?.post(ChatMsgActivity83(activity, callback, !isRealmConversation))
}
