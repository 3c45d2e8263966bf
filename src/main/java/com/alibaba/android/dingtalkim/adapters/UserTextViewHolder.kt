/*
 * Renders a text chat message into a recycled item view. bindViews runs first: it looks up the
 * content, translation, container and @-all action views once, records the content view's original
 * padding and text size, and installs click handlers that read whichever message is bound when
 * they fire. bindMessage then decides whether the message is emotion-only and calls renderContent,
 * which lays out the optional embedded link card and passes the processed text to setupTextClicks
 * and the TranslationViewHelper. After that it calls the subclass hook bindExtra and binds the
 * service-reply action bar. When the post-bind render flag is on, onPostBind renders the content a
 * second time and checkTextLength defers wholly to the superclass.
 */
package com.alibaba.android.dingtalkim.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkbase.utils.ISupplyListener
import com.alibaba.android.dingtalkbase.widgets.LaiwangSpanFixTextView
import com.alibaba.android.dingtalkim.activities.ExpandMsgActivity
import com.alibaba.android.dingtalkim.announcement.idl.service.BlackboardIService
import com.alibaba.android.dingtalkim.link.linkcardv2.model.MixTextLinkCardObject
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionUtils
import com.alibaba.dingtalk.launcherbase.MainModuleInterface
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import com.alibaba.doraemon.androidutils.ToastUtils
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy
import com.alibaba.wukong.im.Message
import com.alibaba.wukong.im.MessageContent
import com.selrovel.protocol.media.MediaIdManager
import unnamed.ApiEventListenerWrapper
import unnamed.AppContextHolder
import unnamed.CanManageResult
import unnamed.ClickableSpanMovementMethod
import unnamed.DingNavigator
import unnamed.EmotionMatcher
import unnamed.EmotionTextUtils
import unnamed.HolidayArrangementCodec
import unnamed.ImClickTracker
import unnamed.ImFeatureFlags
import unnamed.LayoutConstants
import unnamed.LinkCardChecker
import unnamed.LinkCardStatistics
import unnamed.ImLogger
import unnamed.MessageBubbleStyles
import unnamed.MessageTypeChecks
import unnamed.R
import unnamed.RimetUrlSpan
import unnamed.ServiceLocator
import unnamed.SpmTracker
import unnamed.StringUtils2
import unnamed.SvrLayoutBinder
import unnamed.SvrMessageHelper
import unnamed.TextSelectionManager
import unnamed.TranslationViewHelper

abstract class UserTextViewHolder internal constructor(z: Boolean) : AbsCommentMsgHolder(z) {
    internal var atAllAnnouncementTv: TextView? = null
    internal var atAllDingTv: TextView? = null
    internal var atAllDivideLine: View? = null
    internal var atAllLayout: View? = null
    internal var atAllMiddleLine: View? = null
    private var atAllEnabled = false

    /**
     * Built on the first setupTextClicks call and reused on every later bind, so one
     * GestureDetector serves the holder. Its callbacks read boundMessage, linkCardView and
     * emotionOnly when an event arrives, not the values they had when it was created.
     */
    private var touchListener: android.view.View.OnTouchListener? = null
    internal var contentTv: TextView? = null
    internal var translateTv: TextView? = null
    internal var containerLayout: LinearLayout? = null
    protected var textHelper: TranslationViewHelper? = null
    /**
     * When true, the translation text lives in the TranslationViewHelper's own view. translateTv
     * then stays null, and checkTextLength measures the helper's view instead.
     */
    protected var useHelperText = false
    private var svrLayout: View? = null
    private var checkAnswerView: View? = null
    internal var feedbackView: View? = null
    private var createTicketView: View? = null
    /**
     * Reset by every bindMessage. When true it selects the 48f text size and skips pressed
     * feedback, and it strips the bubble background and padding unless the emoji bubble setting is
     * on.
     */
    internal var emotionOnly = false
    /**
     * Holds contentTv's layout padding, captured in bindViews before any render can zero it.
     * renderContent restores it after an earlier emotion-only message on this recycled holder set
     * the padding to 0.
     */
    private val textPadding = Rect()
    /**
     * Starts at 24f and is replaced in bindViews by EmotionTextUtils.getEmotionSize for contentTv,
     * with 24f passed as the fallback.
     */
    private var textSize = 24.0f

    /**
     * Inflated lazily from a ViewStub for the first message that has a link card, then kept for
     * later messages. renderContent must therefore hide it for messages that have no card data.
     */
    internal var linkCardView: EmbedLinkCardView? = null

    /**
     * Must run before bindMessage, because renderContent and setupTextClicks dereference contentTv
     * with !!. The @-all handlers installed here are attached once per holder.
     */
    override fun bindViews(activity: Activity, view: View) {
        super.bindViews(activity, view)
        contentTv = containerView!!.findViewById<TextView>(R.id.chatting_content_tv)
        contentTv?.apply {
            // Copied here, before renderContent can zero the padding, so textPadding always holds
            // the layout's own values.
            paddingLeft.let { textPadding.left = it }
            paddingRight.let { textPadding.right = it }
            paddingTop.let { textPadding.top = it }
            paddingBottom.let { textPadding.bottom = it }
        }
        if (!useHelperText) {
            translateTv = containerView!!.findViewById<TextView>(R.id.chatting_content_translate_tv)
            translateTv?.setLinkTextColor(AppContextHolder.getColor(R.color.ui_common_blue1_color))
        }
        containerLayout = containerView!!.findViewById<LinearLayout>(R.id.ll_container)
        // Falls back to the container itself when it is a LinearLayout with no ll_container child.
        // Otherwise containerLayout may stay null, and setupTextClicks then uses contentTv as the
        // parent.
        if (containerLayout == null && containerView is LinearLayout) {
            containerLayout = containerView as LinearLayout
        }
        // A missing content text view is fatal. The message names the content layout and stub
        // resources through getResourceNameSafe, so it shows which layout lacked the view.
        contentTv?.apply {
            setLinkTextColor(AppContextHolder.getColor(R.color.ui_common_blue1_color))
        } ?: throw NullPointerException("view layout id = ${getResourceNameSafe(activity, contentId)},view stub id = ${getResourceNameSafe(activity, stubId)},this = " + javaClass.name)
        // initViews runs after contentTv and containerLayout are set, so subclasses can use both,
        // and before the @-all views are looked up.
        initViews(view)
        atAllEnabled = ImFeatureFlags.isAtAllDingAndAnnouncementEnabled()
        atAllDivideLine = view.findViewById(R.id.chatting_at_all_convert_divide_line)
        atAllLayout = view.findViewById(R.id.chatting_at_all_convert_layout)
        atAllAnnouncementTv = view.findViewById<TextView>(R.id.chatting_at_all_2_announcement)//转为群公告
        atAllMiddleLine = view.findViewById(R.id.chatting_at_all_convert_middle_line)
        atAllDingTv = view.findViewById<TextView>(R.id.chatting_at_all_2_ding)//转为DING
        textSize = EmotionTextUtils.getEmotionSize(contentTv, 24.0f)
        // useHelperText tells the helper whether it supplies its own translation view.
        textHelper = TranslationViewHelper(activity, view, contentTv, useHelperText)
        atAllAnnouncementTv?.apply {

            // The label joins the icon string, a space and the announcement text into one string.
            text = StringUtils2.concat(arrayOf(AppContextHolder.getInstance().getAppContext().getResources()
                    .getString(R.string.icon_inform), " ", AppContextHolder.getInstance().getAppContext().getResources()
                    .getString(R.string.dt_im_convert_to_group_announcement)))//转为群公告
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The listener outlives any single bind, so it checks at click time that a
                    // message is bound and has a conversation.
                    if (boundMessage == null || boundMessage!!.conversation() == null) {
                        return
                    }
                    ImClickTracker.track(boundMessage, "ConvertToGroupAnnouncement")//点击行为：转为群公告按钮
                    // The message and its conversation id are captured before the asynchronous
                    // canManage call, so the callback uses the message that was clicked.
                    val clickedMessage = boundMessage!!
                    val finalCid = clickedMessage.conversation().conversationId()
                    view?.context?.apply {
                        // canManage answers asynchronously. The receiver captured by apply is the
                        // clicked view's context, which is used both to open the web view and to
                        // show the toast.
                        ServiceLocator.get(BlackboardIService::class.java).canManage(finalCid,
                                ApiEventListenerWrapper(object : ApiEventListener<Any?> {
                                    override fun onDataReceived(result: Any?) {
                                        val canEditBlackboardResultModel = result as CanManageResult?
                                        if (canEditBlackboardResultModel != null && canEditBlackboardResultModel.canManage) {
                                            val messageId = clickedMessage.messageId()
                                            // An empty cid is only logged. Navigation still goes
                                            // ahead, with the empty value formatted into the URL.
                                            if (TextUtils.isEmpty(finalCid)) {
                                                ImLogger.log("IMNavigator", StringUtils2.concat(arrayOf("IMNavigator", " nav2GroupEditAnnouncement cid = null")))
                                            }
                                            val bundle = Bundle()
                                            // The conversation id and message id fill the two
                                            // placeholders in the URL's query. The bundle then
                                            // carries that URL under the key "url" to the common
                                            // web view.
                                            bundle.putString("url",
                                                    String.format("https://h5.example/we-mosaic/index.html?dtaction=os&dd_func_rt=true&dd_rt_type=1&dt_editor_toolbar=true#/mobile/edit?cid=%s&msgId=%s&dd_from=chatMsg",
                                                            finalCid, messageId.toString()))
                                            LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(this@apply, bundle)
                                            return
                                        }
                                        ToastUtils.show(this@apply, this@apply.getString(R.string.dt_im_only_group_owner_and_admin_can_edit_announcement))
                                    }

                                    // Failures are only logged, so the user sees no feedback when
                                    // the permission check fails.
                                    override fun onException(s: String?, s1: String?) {
                                        ImLogger.log("UserTextViewHolder", StringUtils2.concat(arrayOf(
                                                "UserTextViewHolder",
                                                " isCanManage onException s = ",
                                                s,
                                                ", s1 = ",
                                                s1
                                        )))
                                    }

                                    override fun onProgress(progress: Any?, max: Int) {

                                    }
                                }))
                    }
                }
            })

        }
        atAllDingTv?.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Same guard as the announcement button, since boundMessage may be null when
                    // the click arrives.
                    if (boundMessage == null || boundMessage!!.conversation() == null) {
                        return
                    }
                    ImClickTracker.track(boundMessage, "ConvertToDing")//点击行为：转为DING按钮
                    DingNavigator.convertToDing(hostActivity, boundMessage!!.conversation(), boundMessage, false)
                }
            })
        }
        // The span hook is installed only when the content view is a LaiwangSpanFixTextView and
        // the mixed text link card flag is on.
        if (contentTv is LaiwangSpanFixTextView) {
            if (ImFeatureFlags.isMixTextLinkCardEnabled()) {
                (contentTv as LaiwangSpanFixTextView).setRimetUrlSpanClickListener(object : LaiwangSpanFixTextView.RimetUrlSpanClickListener {
                    override fun onRimetUrlSpanClicked(rimetUrlSpan: RimetUrlSpan?): Boolean {
                        SpmTracker.statistics().uploadClickPropsWithSpmD("chat_link_view")
                        // A span click counts as a link card click only when the span's url equals
                        // the card's sourceLink, so tapping other links in the same text is not
                        // reported.
                        if (rimetUrlSpan != null && linkCardView != null && linkCardView!!.mCardObject != null) {
                            if (TextUtils.equals(rimetUrlSpan.url, linkCardView!!.mCardObject.sourceLink)) {
                                LinkCardStatistics.reportClick(boundMessage)
                            }
                        }

                        // Every path returns false, including when the click is reported.
                        return false
                    }
                })

            }
        }

    }

    /**
     * Any Throwable from the lookup, such as one caused by an unknown id, becomes "error id =
     * <id>", so building the crash message in bindViews cannot throw in turn.
     */
    private fun getResourceNameSafe(context: Context, id: Int): String {
        return try {
            context.resources.getResourceName(id)
        } catch (throwable: Throwable) {
            "error id = $id"
        }

    }

    final override fun setMaxWidthLimit() {
        super.setMaxWidthLimit()
        // Applied after the base limits, using the chat_item_max_width dimension.
        contentTv?.maxWidth = getDimenPx(R.dimen.chat_item_max_width)
    }


    /**
     * Runs on every bind and again from onPostBind when the post-bind flag is on. It sets the
     * bubble padding first, then the link card, then the text.
     */
    internal open fun renderContent(activity: Activity, message: Message) {
        // Emotion-only messages without the emoji bubble lose the container background and all
        // padding. The other branch calls onPressEnd and restores textPadding, undoing a zero
        // padding left by an earlier bind.
        if (emotionOnly && !chatConfig.bubbleSettings.showEmotionBubble()){
            containerLayout?.let {
                ViewCompat.setBackground(it,null)
            }
            contentTv!!.setPadding(0,0,0,0)
        }else {
            onPressEnd()
            contentTv!!.apply {
                setPadding(textPadding.left,textPadding.top,textPadding.right,textPadding.bottom)
            }
        }
        // Throws ClassCastException unless the content is a TextContent, so only text messages may
        // be bound to this holder.
        val messageContent = message.messageContent() as MessageContent.TextContent
        if (ImFeatureFlags.isMixTextLinkCardEnabled()){
            // The stub is inflated only once, when LinkCardChecker reports a card for the bound
            // message. After inflation the stub id is no longer found, so the cast yields null and
            // apply is skipped.
            if (linkCardView == null && LinkCardChecker.hasLinkCard(boundMessage)){
                (containerView!!.findViewById<View>(R.id.vs_layout_link_card) as ViewStub?)?.apply {
                    linkCardView = inflate() as EmbedLinkCardView
                }

            }
            linkCardView?.let { linkCardView ->
                linkCardView.message = boundMessage
                linkCardView.isSelf = isSelf
                // The card object is parsed from the "linkCardInfo" extension JSON. A missing
                // extension gives null, and the run block then hides the card.
                linkCardView.cardObject = linkCardView.message?.extension("linkCardInfo")?.let { HolidayArrangementCodec.fromJson(it,MixTextLinkCardObject::class.java)}
                linkCardView.cardObject?.let {
                    linkCardView.visibility = View.VISIBLE
                    linkCardView.loadingView?.visibility = View.GONE
                    val hasTitle =!TextUtils.isEmpty(it.title)
                    val hasSubTitle = !TextUtils.isEmpty(it.content)
                    //标题或子标题为空时不显示卡片信息视图
                    if (hasTitle && hasSubTitle){
                        linkCardView.mCardInfoContainer.visibility = View.VISIBLE
                        linkCardView.setPadding(0,0,0, LayoutConstants.LINK_CARD_BOTTOM_PADDING)
                        linkCardView.mRootCardView.setBackgroundResource(R.drawable.im_bg_transparent_gray5_stroke_v2)
                        linkCardView.mCardTitleTv.text = it.title
                        linkCardView.mCardContentTv.text = it.content
                        if (TextUtils.isEmpty(it.imgUrl)){
                            linkCardView.mCardPicImg.setImageDrawable(null)
                        }else {
                            // A media id is rewritten in place on the card object into an HTTP
                            // URL. If conversion fails, the original value is kept and the failure
                            // is logged.
                            if (MediaIdManager.isMediaIdString(it.imgUrl)) {
                                kotlin.runCatching {
                                    it.imgUrl = MediaIdManager.transferToHttpUrl(it.imgUrl)
                                }.onFailure { throwable ->
                                    ImLogger.log("EmbedLinkCardView", "parse link image url exception " + throwable.message)
                                }
                            }
                            // The image is requested at 32 by 32 before it is loaded into
                            // mCardPicImg.
                            val image = TFSImageStrategy.getInstance().getResizedUrl(it.imgUrl, 32, 32)
                            linkCardView.imageMagician.setImageDrawable(linkCardView.mCardPicImg,image,null,26,true,false,null)
                        }
                    }else{
                        linkCardView.mCardInfoContainer.visibility = View.GONE
                        linkCardView.setPadding(0,0,0,0)
                        linkCardView.mRootCardView.setBackgroundResource(0)
                        // Without card info, the loading indicator is shown only while the message
                        // is still sending.
                        if (linkCardView.message?.status() == Message.MessageStatus.SENDING){
                            linkCardView.loadingView?.visibility = View.VISIBLE
                        }
                    }
                    // attach runs only for an Activity context. The info container then gets
                    // bottom padding only when it and the interaction view are both visible.
                    if (linkCardView.mContext is Activity) {
                        linkCardView.attach(linkCardView.mContext as Activity)
                        if (linkCardView.mCardInfoContainer.getVisibility() == View.VISIBLE && linkCardView.interaction.isInteractionViewVisible()) {
                            linkCardView.mCardInfoContainer.setPadding(0, 0, 0, LayoutConstants.CARD_INFO_BOTTOM_PADDING)
                        } else {
                            linkCardView.mCardInfoContainer.setPadding(0, 0, 0, 0)
                        }
                    }


                    // The card is hidden only when the interaction view is hidden, loadingView
                    // exists and is GONE, and the info container is GONE. Every other case,
                    // including a null loadingView, leaves the card visible.
                    if (!linkCardView.interaction.isInteractionViewVisible()) {
                        if (linkCardView.loadingView != null && linkCardView.loadingView!!.getVisibility() == View.GONE) {
                            if (linkCardView.mCardInfoContainer.getVisibility() == View.GONE) {
                                linkCardView.setVisibility(View.GONE)
                            } else {
                                linkCardView.setVisibility(View.VISIBLE)
                            }
                        } else {
                            linkCardView.setVisibility(View.VISIBLE)
                        }
                    } else {
                        linkCardView.setVisibility(View.VISIBLE)
                    }
                }?: kotlin.run {
                    linkCardView.visibility = View.GONE
                }

            }
            // Runs whenever the flag is on and attaches the card again to hostActivity. It does
            // nothing when no card was ever inflated.
            bindLinkCard()
        }


        // Emotion-only text is used as is. Otherwise the text is passed through resolveAtOpenIds
        // together with the message's at-open-ids before emotion processing.
        val text = if (emotionOnly){
            messageContent.text()
        }else {
            StringUtils2.resolveAtOpenIds(messageContent.text(), message.atOpenIds())
        }
        val text1 = EmotionTextUtils.processText(text)
        // setupTextClicks puts the text on contentTv and wires its gestures. The helper then binds
        // the same text with the bubble style, size and flags, so both views agree.
        setupTextClicks(activity,message.messageId(),text1,null)
        textHelper!!.bind(message,text1,bubbleStyle,resolveTextSize(),resolveTextFlags())

    }

    /**
     * 48f for emotion-only messages, otherwise the size measured in bindViews.
     */
    private fun resolveTextSize(): Float {
        if (this.emotionOnly) {
            return 48.0f
        }
        return textSize
    }

    /**
     * With no overrides the result is 13. If hasFullTextFlags and hasExtraTextFlag are both true,
     * the result is 15 or 0x20, which is 47.
     */
    private fun resolveTextFlags(): Int {
        val flags = if (hasFullTextFlags()) 15 else 13
        return if (hasExtraTextFlag()) flags or 0x20 else flags
    }


    override fun bindMessage(activity: Activity, baseMessage: Message, index: Int) {
        val plainText = MessageTypeChecks.getPlainText(baseMessage)
        var onlyEmotion = false
        // 整条消息只由表情组成时按大表情展示
        if (!TextUtils.isEmpty(plainText) && EmotionUtils.isEmotion(plainText)) {
            val newViewContext = if (MessageTypeChecks.isNewEmotionStyle(baseMessage)
            ) EmotionMatcher.parseNewStyle(this.hostActivity, baseMessage, plainText) else EmotionMatcher.parseClassicStyle(this.hostActivity, baseMessage, plainText)
            if (newViewContext.extra == null && TextUtils.equals(newViewContext.text, plainText)) {
                onlyEmotion = true
            }
        }
        // Assigned on every bind, because holders are recycled and the previous message's value
        // must not carry over.
        this.emotionOnly = onlyEmotion
        renderContent(activity, baseMessage)
        // bindExtra runs after renderContent, so subclasses see the content already rendered.
        bindExtra(activity, baseMessage, index)
        val svrType = SvrMessageHelper.getSvrType(baseMessage)
        // The service-reply bar is inflated once, for the first message whose svrType is above 0,
        // and reused afterwards. Until then SvrLayoutBinder receives null views.
        if (svrLayout == null && svrType > 0) {
            val stub = convertView!!.findViewById<View>(R.id.stub_svr_layout) as ViewStub?
            if (stub != null) {
                svrLayout = stub.inflate()
                if (svrLayout != null) {
                    checkAnswerView = svrLayout!!.findViewById(R.id.check_answer)
                    feedbackView = svrLayout!!.findViewById(R.id.feedback)
                    createTicketView = svrLayout!!.findViewById(R.id.create_ticket)

                    val listener = View.OnClickListener { v ->
                        val tag = convertView!!.getTag(R.id.item_message_data)
                        if (tag !is Message) {
                            return@OnClickListener
                        }
                        val message = tag
                        val id = v.id
                        when {
                            id == R.id.check_answer -> SvrMessageHelper.checkAnswer(hostActivity, message)
                            id == R.id.feedback -> SvrMessageHelper.feedback(hostActivity, message, SpmTracker.callbackManager().newCallback(object : ISupplyListener<Any> {
                                override fun onGetResult(result: Any?) {
                                    // When the feedback callback delivers a result, the feedback
                                    // button is disabled.
                                    feedbackView!!.setEnabled(false)
                                }
                            }, ISupplyListener::class.java, hostActivity))
                            id == R.id.create_ticket -> SvrMessageHelper.createTicket(hostActivity, message)
                        }
                    }

                    checkAnswerView!!.setOnClickListener(listener)
                    feedbackView!!.setOnClickListener(listener)
                    createTicketView!!.setOnClickListener(listener)
                }
            }
        }
        // Called on every bind, including messages whose svrType is 0.
        SvrLayoutBinder.bind(convertView, baseMessage, svrType, svrLayout, checkAnswerView, feedbackView, createTicketView)
    }

    /**
     * With the post-bind flag off, the visible lengths of the content and translation texts are
     * summed, counting hidden or null text as 0. The superclass check runs only when the total is
     * at most 400: 350 plus 50 runs it, while 350 plus 60, which is 410, skips it.
     */
    final override fun checkTextLength() {
        if (ImFeatureFlags.isPostBindRenderEnabled()) {
            super.checkTextLength()
        } else {
            val i = if (contentTv == null || contentTv!!.getVisibility() != android.view.View.VISIBLE || contentTv!!.getText() == null) 0 else contentTv!!.getText().length
            val textLength: Int
            if (useHelperText) {
                val iEmotionTextInfo = textHelper!!.translateTextView
                val i2 = if (iEmotionTextInfo == null || iEmotionTextInfo.visibility != android.view.View.VISIBLE || iEmotionTextInfo.text == null) 0 else iEmotionTextInfo.text.length
                textLength = i + i2
            } else {
                textLength = i + if (translateTv == null || translateTv!!.getVisibility() != android.view.View.VISIBLE || translateTv!!.getText() == null) 0 else translateTv!!.getText().length
            }
            if (textLength <= 400) {
                super.checkTextLength()
            }
        }

    }

    /**
     * With the flag on, content is rendered again after the base post-bind, using the current
     * hostActivity and boundMessage, in addition to the render in bindMessage.
     */
    final override fun onPostBind() {
        super.onPostBind()
        if (ImFeatureFlags.isPostBindRenderEnabled()) {
            renderContent(this.hostActivity, this.boundMessage)
        }
    }

    override fun getContentDescription(): String {
        // The description joins the sender name, the send phrase and the described content text,
        // in that order.
        return StringUtils2.concat(arrayOf(getSenderName(), getString(R.string.dt_accessibility_conversation_send), describeText(contentTv)))
    }

    override fun getTextDescription(): String {
        return describeText(contentTv)
    }

    final override fun bindLinkCard() {
        // Does nothing until a link card has been inflated.
        linkCardView?.attach(hostActivity)
    }

    final override fun getContentTextView(): TextView? {
        return contentTv
    }

    /**
     * Null or empty text returns before contentTv is touched. Otherwise it sets the text, long
     * press and touch handling on the content view and its parent.
     */
    internal open fun setupTextClicks(activity: Activity, messageId: Long, cs: String?, sensitive: String?) {
        if (TextUtils.isEmpty(cs)) {
            return
        }
        // The processed text is stored as contentTv's tag.
        contentTv!!.tag = cs
        EmotionTextUtils.setEmotionText(hostActivity, boundMessage, contentTv, cs, resolveTextSize(), false, resolveTextFlags())
        // This movement method lets clickable spans in the text respond to taps.
        contentTv!!.setMovementMethod(ClickableSpanMovementMethod.getInstance())
        val that = contentTv!!
        val host = hostActivity
        // The handlers go on both the container, or contentTv when there is no container, and
        // contentTv itself, so touches on the bubble padding behave like touches on the text.
        val parent: View = containerLayout ?: that
        val listener = object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Selection starts only when a subclass opts in through isSelectableText.
                // Returning false leaves the long press unhandled.
                if (!isSelectableText()) {
                    return false
                }
                // Dark bubbles get a dark selection background and others get blue3, then
                // TextSelectionManager's result decides whether the long press is consumed.
                val selectColor = AppContextHolder.getColor(if (MessageBubbleStyles.isDarkBubble(this@UserTextViewHolder.boundMessage)) R.color.text_select_bg_dark else R.color.ui_common_blue3_color)
                return TextSelectionManager.getInstance().createSelection(that, this@UserTextViewHolder.boundMessage, selectColor)
            }
        }
        that.setOnLongClickListener(listener)
        parent.setOnLongClickListener(listener)
        if (touchListener == null) {
            val detector = GestureDetector(host, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    SpmTracker.statistics().ctrlClicked("chat_text_msg_double_click")
                    val intent = Intent()
                    intent.setClass(hostActivity,ExpandMsgActivity::class.java)
                    intent.putExtra("message",boundMessage)
                    // The forbidden-screenshot flag is carried over to the expanded view.
                    if (isScreenShotForbidden) {
                        intent.putExtra("k_forbiden_screen_shot", true)
                    }
                    val bundle = Bundle()
                    // The expanded view receives the text contentTv displays at the moment of the
                    // double tap.
                    bundle.putString("expand_content", that.text.toString())
                    intent.putExtras(bundle)
                    hostActivity.startActivity(intent)
                    hostActivity.overridePendingTransition(R.anim.anim_none, R.anim.anim_none)
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (linkCardView != null) {
                        val cardView = linkCardView
                        // 点击位置是否落在链接卡片内
                        val inCard = if (cardView != null && e != null) {
                            val rect = Rect()
                            cardView.getHitRect(rect)
                            rect.contains(e.getX().toInt(), e.getY().toInt())
                        } else {
                            false
                        }
                        if (inCard) {
                            val card = linkCardView!!
                            val cardObject = card.cardObject
                            if (cardObject != null) {
                                val link = cardObject.link
                                if (link != null) {
                                    if (card.mContext is Activity) {
                                        // Opens the card's link as a Uri through
                                        // MainModuleInterface and reports the click with the
                                        // card's message.
                                        MainModuleInterface.getInstance().navigate(card.mContext as Activity, Uri.parse(link), null)
                                        LinkCardStatistics.reportClick(card.message)
                                    }
                                }
                            }
                            return true
                        }
                    }
                    return false
                }
            })
            touchListener = object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Pressed feedback is skipped for emoji-only messages, which may have no
                    // bubble.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!emotionOnly) {
                            onPressStart()
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (!this@UserTextViewHolder.emotionOnly) {
                            this@UserTextViewHolder.onPressEnd()
                        }
                    }
                    // Pressed feedback is handled above, then every event goes to the detector.
                    // The detector's result decides whether the touch is consumed, so double taps
                    // and card taps are detected on both views.
                    return detector.onTouchEvent(event)
                }
            }
        }
        parent.setOnTouchListener(touchListener)
        that.setOnTouchListener(touchListener)
        // The helper receives the same listener, so its translation view reacts to gestures in the
        // same way.
        textHelper!!.touchListener = touchListener

    }

    /**
     * Called on ACTION_DOWN, except for emotion-only messages.
     */
    protected abstract fun onPressStart()

    /**
     * Called on ACTION_UP or ACTION_CANCEL for messages that are not emotion-only, and from
     * renderContent when the bubble padding is restored.
     */
    protected abstract fun onPressEnd()

    internal open fun hasFullTextFlags(): Boolean {
        return false
    }

    internal open fun hasExtraTextFlag(): Boolean {
        return false
    }

    internal open fun isSelectableText(): Boolean {
        return false
    }

    /**
     * Called by bindMessage after renderContent and before the service-reply bar is bound.
     */
    protected abstract fun bindExtra(activity: Activity, message: Message, index: Int)

    protected abstract fun initViews(view: View)
}
