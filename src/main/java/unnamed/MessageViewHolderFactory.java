/*
 * Chooses and builds the chat-bubble view holder for one message from its MsgDisplayType, then
 * records whether the chosen holder is a real renderer or the unknown-error fallback. The single
 * static method runs three stages in a fixed order. First, a short list of special display types
 * (encrypted, unknown, security-invalid, system, recalled, shielded) is matched and returned at
 * once. Next, the plugin registry is asked for a holder built from the message itself. Only when
 * both stages produce nothing does the long type-to-holder chain run, and only holders from that
 * chain reach the stats logging.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.android.dingtalkim.adapters.AggregationCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.AlipayRedPacketsFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.AlipayRedPacketsToViewHolder;
import com.alibaba.android.dingtalkim.adapters.AttendanceFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.AttendanceToViewHolder;
import com.alibaba.android.dingtalkim.adapters.CalendarCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.CalendarCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.CardItemViewHolder;
import com.alibaba.android.dingtalkim.adapters.CombinedSystemMarkdownMsgViewHolder;
import com.alibaba.android.dingtalkim.adapters.ConfResultFromHolder;
import com.alibaba.android.dingtalkim.adapters.ConfResultToHolder;
import com.alibaba.android.dingtalkim.adapters.DingTextFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.DingTextToViewHolder;
import com.alibaba.android.dingtalkim.adapters.DingUserPictureFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.DingUserPictureToViewHolder;
import com.alibaba.android.dingtalkim.adapters.DingVoiceFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.DingVoiceToViewHolder;
import com.alibaba.android.dingtalkim.adapters.ElegantCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.EncryptMsgFromIncompatibleViewHolder;
import com.alibaba.android.dingtalkim.adapters.EncryptMsgFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.EncryptMsgFromViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.EncryptMsgToIncompatibleViewHolder;
import com.alibaba.android.dingtalkim.adapters.EncryptMsgToViewHolder;
import com.alibaba.android.dingtalkim.adapters.EncryptMsgToViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.EnterpriseRedPacketsB2CViewHolder;
import com.alibaba.android.dingtalkim.adapters.EnterpriseThemeRedPacketsFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.EnterpriseThemeRedPacketsToViewHolder;
import com.alibaba.android.dingtalkim.adapters.FestivalRedPacketsFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.FestivalRedPacketsToViewHolder;
import com.alibaba.android.dingtalkim.adapters.ForwardCombineFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.ForwardCombineToViewHolder;
import com.alibaba.android.dingtalkim.adapters.FromForwardElegantCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.GISFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.GISToViewHolder;
import com.alibaba.android.dingtalkim.adapters.GmicNameCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.GmicNameCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.GreetingViewHolder;
import com.alibaba.android.dingtalkim.adapters.GroupActivityCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.GroupBillFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.GroupBillToViewHolder;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardNoAvatarViewHolder;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.LiveCardRecordViewHolder;
import com.alibaba.android.dingtalkim.adapters.MiniAppMarkdownFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.MiniAppMarkdownToViewHolder;
import com.alibaba.android.dingtalkim.adapters.MultiLinkFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.MultiLinkNoAvatarViewHolder;
import com.alibaba.android.dingtalkim.adapters.MultiLinkToViewHolder;
import com.alibaba.android.dingtalkim.adapters.NewDingCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.NewDingCardFromViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.NewDingCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.NewDingCardToViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.NormalThemeRedPacketsFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.NormalThemeRedPacketsToViewHolder;
import com.alibaba.android.dingtalkim.adapters.RecallViewHolder;
import com.alibaba.android.dingtalkim.adapters.RemindCardItemViewHolder;
import com.alibaba.android.dingtalkim.adapters.ReplyMsgFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.ReplyMsgToViewHolder;
import com.alibaba.android.dingtalkim.adapters.RichTextCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.RichTextCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.RichTextV2FromViewHolder;
import com.alibaba.android.dingtalkim.adapters.RichTextV2ToViewHolder;
import com.alibaba.android.dingtalkim.adapters.RobotMarkdownExFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.RobotMarkdownExToViewHolder;
import com.alibaba.android.dingtalkim.adapters.RobotMarkdownFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.RobotMarkdownNoAvatarExViewHolder;
import com.alibaba.android.dingtalkim.adapters.RobotMarkdownToViewHolder;
import com.alibaba.android.dingtalkim.adapters.SecurityInvalidMsgFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.SecurityInvalidMsgToViewHolder;
import com.alibaba.android.dingtalkim.adapters.ShieldViewHolder;
import com.alibaba.android.dingtalkim.adapters.SystemMarkdownExMsgViewHolder;
import com.alibaba.android.dingtalkim.adapters.SystemMarkdownMsgViewHolder;
import com.alibaba.android.dingtalkim.adapters.SystemMsgViewHolder;
import com.alibaba.android.dingtalkim.adapters.ToForwardElegantCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.UnknownErrorMsgViewHolder;
import com.alibaba.android.dingtalkim.adapters.UnknownMsgV2ViewHolder;
import com.alibaba.android.dingtalkim.adapters.UnknownQuitMsgViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserAnnounceFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserAnnounceToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserBizNameCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserBizNameCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserCMailFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserCMailToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserCRMLinkFromHolder;
import com.alibaba.android.dingtalkim.adapters.UserCRMLinkToHolder;
import com.alibaba.android.dingtalkim.adapters.UserCommonVideoFromViewHoler;
import com.alibaba.android.dingtalkim.adapters.UserCommonVideoToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserDingAnnounceFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserDingAnnounceToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedAudioFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedAudioToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedFileFromViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedFileToViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedImageFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedImageToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedVideoFromViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserEncryptedVideoToViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserFileFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserFileToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserFromLinkHolder;
import com.alibaba.android.dingtalkim.adapters.UserFromNoMenuLinkHolder;
import com.alibaba.android.dingtalkim.adapters.UserLuckyTimeRedPacketPlanFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserLuckyTimeRedPacketPlanToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserLuckyTimeRedPacketRemainFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserLuckyTimeRedPacketRemainToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserNamecardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserNamecardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserOAFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserOAToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserPictureFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserPictureToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserSpaceFromViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserSpaceLinkFromViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserSpaceLinkToViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserSpacePictureFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserSpacePictureToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserSpaceToViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.UserSpaceVideoFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserSpaceVideoToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserTextFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserTextToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserToLinkHolder;
import com.alibaba.android.dingtalkim.adapters.UserToNoMenuLinkHolder;
import com.alibaba.android.dingtalkim.adapters.UserVideoFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserVideoToViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserVoiceFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.UserVoiceToViewHolder;
import com.alibaba.android.dingtalkim.adapters.combinedholder.CombinedTemplateMsgViewHolder;
import com.alibaba.android.dingtalkim.adapters.combinedholder.blessing.CombineBlessingViewHolder;
import com.alibaba.android.dingtalkim.adapters.combinedholder.keyword.CombineKeywordViewHolder;
import com.alibaba.android.dingtalkim.adapters.combinedholder.redpacket.CombineRedPacketViewHolderV2;
import com.alibaba.android.dingtalkim.adapters.combinedholder.sendergrid.CombinedLikesGridViewHolder;
import com.alibaba.android.dingtalkim.adapters.combinedholder.sendergrid.CombinedTextGridViewHolder;
import com.alibaba.android.dingtalkim.adapters.job.viewholder.JobCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.job.viewholder.JobCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.job.viewholder.ResumeAuthFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.job.viewholder.ResumeAuthToViewHolder;
import com.alibaba.android.dingtalkim.adapters.job.viewholder.ResumeCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.job.viewholder.ResumeCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.content.UserTaoResCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.content.UserTaoResCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.coupon.UserTaoCouponCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.coupon.UserTaoCouponCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.goods.UserTaoGoodsCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.goods.UserTaoGoodsCardToViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.redpackage.UserTaoRedPackageFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.taob2c.redpackage.UserTaoRedPackageToViewHolder;
import com.alibaba.android.dingtalkim.base.model.MsgDisplayType;
import com.alibaba.wukong.im.Message;

/**
 * Message Bubble Logic:
 * Get bubble layout view from MsgDisplayType.
 */
public final class MessageViewHolderFactory {
	/**
	 * 	create view holder according to certain view type
	 * 	@param type MsgDisplayType
	 * 	@return AbsChatViewHolder
	 * */
	public static AbsChatViewHolder createViewHolder(Message createdFrom, MsgDisplayType type) {
		// Every call builds a new holder and nothing is cached between calls. The first chain
		// leaves holder null for any type it does not name, and that null is what lets control
		// fall through to the plugin stage. The later steps call type.isTo() and type.typeValue()
		// without a null check, so callers are expected to pass a non-null type.
		AbsChatViewHolder holder = null;
		// These special types are settled before any plugin is consulted, so a plugin can never
		// replace the bubble for encrypted, unknown, security-invalid, system, recalled or
		// shielded messages. The boolean given to the encrypt and unknown-error holders follows
		// the To/From pair: true for the To variant, false for the From one.
		if (MsgDisplayType.ToUnknownEncrypt.equals(type)) {
			holder = new EncryptMsgToViewHolder(true); // 加密
		} else if (MsgDisplayType.FromUnknownEncrypt.equals(type)) {
			holder = new EncryptMsgFromViewHolder(false); // 加密
		} else if(MsgDisplayType.ToUnknownEncryptV2.equals(type)){
			// The V2 encrypt holders take no direction flag, unlike the first pair; each direction
			// has its own class instead.
			holder = new EncryptMsgToViewHolderV2();
		}else if(MsgDisplayType.FromUnknownEncryptV2.equals(type)){
			holder = new EncryptMsgFromViewHolderV2();
		} else if (MsgDisplayType.ToUnknown.equals(type)) {
			holder = new UnknownErrorMsgViewHolder(true); // 未知
		} else if (MsgDisplayType.FromUnknown.equals(type)) {
			holder = new UnknownErrorMsgViewHolder(false); // 未知
		} else if (MsgDisplayType.ToUnknownV2.equals(type) || MsgDisplayType.FromUnknownV2.equals(type)) {
			holder = new UnknownMsgV2ViewHolder(type.isTo());
		}else if (MsgDisplayType.FromSecurityInvalidMsg.equals(type)){
			holder = new SecurityInvalidMsgFromViewHolder(); //失效
		}else if (MsgDisplayType.ToSecurityInvalidMsg.equals(type)){
			holder = new SecurityInvalidMsgToViewHolder();
		} else if (MsgDisplayType.System.equals(type)) {
			holder = new SystemMsgViewHolder(); // 系统消息
		} else if(MsgDisplayType.ReCall.equals(type)){
			holder = new RecallViewHolder(); // 已撤回
		} else if (MsgDisplayType.Shield.equals(type)) {
			holder = new ShieldViewHolder(); // 屏蔽消息
		}
		// A match in the first chain returns here directly, so these holders skip the
		// supported/unsupported logging at the end of the method.
		if (holder != null){
			return holder;
		} else if(ChatPluginRegistry.getInstance() != null) {
			// The plugin receives the whole Message, not the display type, so it can pick a holder
			// from content the type does not carry. A non-null result wins over every built-in
			// mapping below and is returned without stats logging.
			holder = ChatPluginRegistry.getInstance().createViewHolder(createdFrom);
			if (holder != null){
				return holder;
			} else if (ChatPluginRegistry.getInstance().isPluginSupportedMessage(createdFrom)) {
				return new UnknownErrorMsgViewHolder(type.isTo());
			}
		}
		// This final mapping runs only when the special list did not match and the plugin stage
		// returned nothing. The first matching condition wins, so order matters only where a type
		// appears in more than one condition. From and To variants of the same content generally
		// use separate holder classes with no constructor argument.
		if (MsgDisplayType.FromText.equals(type)) {
			holder = new UserTextFromViewHolder(); // 文本
		} else if (MsgDisplayType.ToText.equals(type)) {
			holder = new UserTextToViewHolder(); // 文本
		} else if (MsgDisplayType.FromPicture.equals(type)) {
			holder = new UserPictureFromViewHolder(); // 照片
		} else if (MsgDisplayType.ToPicture.equals(type)) {
			holder = new UserPictureToViewHolder(); // 照片
		} else if (MsgDisplayType.FromVoice.equals(type)) {
			holder = new UserVoiceFromViewHolder(); // 语音
		} else if (MsgDisplayType.ToVoice.equals(type)) {
			holder = new UserVoiceToViewHolder(); // 语音
		} else if (MsgDisplayType.FromFile.equals(type)) {
			holder = new UserFileFromViewHolder(); // 文件
		} else if (MsgDisplayType.ToFile.equals(type)) {
			holder = new UserFileToViewHolder(); // 文件
		}else if (MsgDisplayType.ToDingText.equals(type)){
			holder = new DingTextToViewHolder();
		}
		else if (MsgDisplayType.ToDingVoice.equals(type)){
			holder = new DingVoiceToViewHolder(); // 语音
		}else if (MsgDisplayType.ToDingPicture.equals(type)){
			holder = new DingUserPictureToViewHolder();  // 照片
		}else if (MsgDisplayType.FromDingText.equals(type)){
			holder = new DingTextFromViewHolder();
		}
		else if (MsgDisplayType.FromDingVoice.equals(type)){
			holder = new DingVoiceFromViewHolder(); // 语音
		}else if (MsgDisplayType.FromDingPicture.equals(type)){
			holder = new DingUserPictureFromViewHolder(); // 照片
		} else if (MsgDisplayType.FromLink.equals(type)) {
			holder = new UserFromLinkHolder(); // 链接
		} else if (MsgDisplayType.ToLink.equals(type)) {
			holder = new UserToLinkHolder(); // 链接
		} else if (MsgDisplayType.FromNoMenuLink.equals(type)) {
			holder = new UserFromNoMenuLinkHolder(); // 没有菜单的链接
		} else if (MsgDisplayType.ToNoMenuLink.equals(type)) {
			holder = new UserToNoMenuLinkHolder(); // 没有菜单的链接
		} else if (MsgDisplayType.Card.equals(type)) {
			holder = new CardItemViewHolder(); // 卡片
		} else if (MsgDisplayType.FromOA.equals(type)) {
			holder = new UserOAFromViewHolder(); // 工作流
		} else if (MsgDisplayType.ToOA.equals(type)) {
			holder = new UserOAToViewHolder(); // 工作流
		} else if (MsgDisplayType.FromCMail.equals(type)) {
			holder = new UserCMailFromViewHolder(); // 邮件
		} else if (MsgDisplayType.ToCMail.equals(type)) {
			holder = new UserCMailToViewHolder(); // 邮件
		} else if (MsgDisplayType.FromSpace.equals(type)) {
			holder = new UserSpaceFromViewHolderV2();
		} else if (MsgDisplayType.ToSpace.equals(type)) {
			holder = new UserSpaceToViewHolderV2();
		} else if (MsgDisplayType.FromSpacePicture.equals(type)) {
			holder = new UserSpacePictureFromViewHolder();
		} else if (MsgDisplayType.ToSpacePicture.equals(type)) {
			holder = new UserSpacePictureToViewHolder();
		} else if (MsgDisplayType.FromSpaceVideo.equals(type)) {
			holder = new UserSpaceVideoFromViewHolder(); // 团队空间视频
		} else if (MsgDisplayType.ToSpaceVideo.equals(type)) {
			holder = new UserSpaceVideoToViewHolder(); // 团队空间视频
		} else if (MsgDisplayType.FromSpaceLink.equals(type)) {
			holder = new UserSpaceLinkFromViewHolderV2(); // 团队空间链接
		} else if (MsgDisplayType.ToSpaceLink.equals(type)) {
			holder = new UserSpaceLinkToViewHolderV2(); // 团队空间链接
		} else if (MsgDisplayType.FromNamecard.equals(type)) {
			holder = new UserNamecardFromViewHolder(); // 联系人名片
		} else if (MsgDisplayType.ToNamecard.equals(type)) {
			holder = new UserNamecardToViewHolder(); // 联系人名片
		} else if (MsgDisplayType.FromAnnounce.equals(type)) {
			holder = new UserAnnounceFromViewHolder(); // 群消息公告
		} else if (MsgDisplayType.ToAnnounce.equals(type)) {
			holder = new UserAnnounceToViewHolder(); // 群消息公告
		} else if (MsgDisplayType.FromAnnounceDingCard.equals(type)) {
			holder = new UserDingAnnounceFromViewHolder(); // DING
		} else if (MsgDisplayType.ToAnnounceDingCard.equals(type)) {
			holder = new UserDingAnnounceToViewHolder(); // DING
		} else if (MsgDisplayType.FromCRMLink.equals(type)) {
			holder = new UserCRMLinkFromHolder(); // CRM 链接
		} else if (MsgDisplayType.ToCRMLink.equals(type)) {
			holder = new UserCRMLinkToHolder(); // CRM链接
		} else if (MsgDisplayType.FromEnterpriseRedPackets.equals(type)) {
			holder = new EnterpriseThemeRedPacketsFromViewHolder();
		} else if (MsgDisplayType.ToEnterpriseRedPackets.equals(type)) {
			holder = new EnterpriseThemeRedPacketsToViewHolder();
		} else if (MsgDisplayType.FromNormalRedPackets.equals(type)) {
			holder = new NormalThemeRedPacketsFromViewHolder();
		} else if (MsgDisplayType.ToNormalRedPackets.equals(type)) {
			holder = new NormalThemeRedPacketsToViewHolder();
		} else if (MsgDisplayType.FromRandomRedPackets.equals(type)) {
			holder = new NormalThemeRedPacketsFromViewHolder();
		} else if (MsgDisplayType.ToRandomRedPackets.equals(type)) {
			holder = new NormalThemeRedPacketsToViewHolder();
		} else if (MsgDisplayType.FromAlipayRedPackets.equals(type)) {
			holder = new AlipayRedPacketsFromViewHolder();
		} else if (MsgDisplayType.ToAlipayRedPackets.equals(type)) {
			holder = new AlipayRedPacketsToViewHolder();
		} else if (MsgDisplayType.FromFestivalRedPackets.equals(type)) {
			holder = new FestivalRedPacketsFromViewHolder();
		} else if (MsgDisplayType.ToFestivalRedPackets.equals(type)) {
			holder = new FestivalRedPacketsToViewHolder();
		} else if (MsgDisplayType.FromVideo.equals(type)) {
			holder = new UserVideoFromViewHolder(); // 视频
		} else if (MsgDisplayType.ToVideo.equals(type)) {
			holder = new UserVideoToViewHolder(); // 视频
		} else if(MsgDisplayType.RemindStyle.equals(type)) {
			holder = new RemindCardItemViewHolder(); // 卡片提醒
		} else if (MsgDisplayType.FromGIS.equals(type)) {
			holder = new GISFromViewHolder(); // 位置
		} else if (MsgDisplayType.ToGIS.equals(type)) {
			holder = new GISToViewHolder(); // 位置
		} else if (MsgDisplayType.FromConfResult.equals(type)) {
			holder = new ConfResultFromHolder(); // 会议结果
		} else if (MsgDisplayType.ToConfResult.equals(type)) {
			holder = new ConfResultToHolder(); // 会议结果
		} else if (MsgDisplayType.FromCommonVideo.equals(type)) {
			holder = new UserCommonVideoFromViewHoler(); // 公共存储视频
		} else if(MsgDisplayType.ToCommonVideo.equals(type)){
			holder = new UserCommonVideoToViewHolder(); // 公共存储视频
		} else if(MsgDisplayType.FromEncryptedFile.equals(type)){
			holder = new UserEncryptedFileFromViewHolderV2 ();
		} else if(MsgDisplayType.ToEncryptedFile.equals(type)) {
			holder = new UserEncryptedFileToViewHolderV2();
		} else if(MsgDisplayType.FromEncryptedImage.equals(type)){
			holder = new UserEncryptedImageFromViewHolder ();
		} else if(MsgDisplayType.ToEncryptedImage.equals(type)) {
			holder = new UserEncryptedImageToViewHolder();
		} else if(MsgDisplayType.FromEncryptedAudio.equals(type)){
			holder = new UserEncryptedAudioFromViewHolder ();
		} else if(MsgDisplayType.ToEncryptedAudio.equals(type)) {
			holder = new UserEncryptedAudioToViewHolder();
		} else if(MsgDisplayType.FromEncryptedVideo.equals(type)){
			holder = new UserEncryptedVideoFromViewHolderV2();
		} else if(MsgDisplayType.ToEncryptedVideo.equals(type)) {
			holder = new UserEncryptedVideoToViewHolderV2();
		} else if(MsgDisplayType.FromEncryptedCommonVideo.equals(type)){
			holder = new UserEncryptedVideoFromViewHolderV2();
		} else if(MsgDisplayType.ToEncryptedCommonVideo.equals(type)) {
			holder = new UserEncryptedVideoToViewHolderV2();
		} else if(MsgDisplayType.ToRobotMarkdownText.equals(type)){
			holder = new RobotMarkdownToViewHolder();
		} else if(MsgDisplayType.FromRobotMarkdownText.equals(type)){
			holder = new RobotMarkdownFromViewHolder();
		} else if(MsgDisplayType.FromLuckyTimeRedPacketsPlan.equals(type)){
			holder = new UserLuckyTimeRedPacketPlanFromViewHolder();
		} else if(MsgDisplayType.ToLuckyTimeRedPacketsPlan.equals(type)) {
			holder = new UserLuckyTimeRedPacketPlanToViewHolder();
		} else if(MsgDisplayType.ToLuckyTimeRedPacketsRemind.equals(type)) {
			holder = new UserLuckyTimeRedPacketRemainToViewHolder();
		} else if(MsgDisplayType.FromLuckyTimeRedPacketsRemind.equals(type)){
			holder = new UserLuckyTimeRedPacketRemainFromViewHolder();
		} else if(MsgDisplayType.ToRobotMarkdownExText.equals(type)){
			holder = new RobotMarkdownExToViewHolder();
		} else if(MsgDisplayType.FromRobotMarkdownExText.equals(type)){
			holder = new RobotMarkdownExFromViewHolder();
		} else if(MsgDisplayType.RobotMarkdownNoAvatarExText.equals(type)){
			holder = new RobotMarkdownNoAvatarExViewHolder();
		} else if(MsgDisplayType.MultipleLink.equals(type)){
			holder = new MultiLinkNoAvatarViewHolder();
		} else if(MsgDisplayType.FromMultiLink.equals(type)){
			holder = new MultiLinkFromViewHolder();
		} else if(MsgDisplayType.ToMultiLink.equals(type)){
			holder = new MultiLinkToViewHolder();
		} else if(MsgDisplayType.FromComment.equals(type)){
			holder = new RobotMarkdownFromViewHolder();
		} else if(MsgDisplayType.ToComment.equals(type)){
			holder = new RobotMarkdownToViewHolder();
		} else if (MsgDisplayType.Shield.equals(type)) {
			holder = new ShieldViewHolder(); // 屏蔽消息
		} else if (MsgDisplayType.ToForwardCombine.equals(type)) {
			holder = new ForwardCombineToViewHolder(); // 转发消息
		} else if (MsgDisplayType.FromForwardCombine.equals(type)) {
			holder = new ForwardCombineFromViewHolder(); // 转发消息
		} else if(MsgDisplayType.ToDingCard.equals(type)) {
			holder = new NewDingCardToViewHolder(); // 发送方 Ding
		} else if (MsgDisplayType.FromDingCard.equals(type)) {
			holder = new NewDingCardFromViewHolder(); // 接收方 Ding
		} else if(MsgDisplayType.ToDingCardV2.equals(type)) {
			holder = new NewDingCardToViewHolderV2(); // 发送方 Ding
		} else if (MsgDisplayType.FromDingCardV2.equals(type)) {
			holder = new NewDingCardFromViewHolderV2(); // 接收方 Ding
		} else if(MsgDisplayType.ToCalendarCard.equals(type)) {
			holder = new CalendarCardToViewHolder();
		} else if (MsgDisplayType.FromCalendarCard.equals(type)) {
			holder = new CalendarCardFromViewHolder();
		} else if (MsgDisplayType.FromEnterpriseRedPacketsB2C.equals(type)) {
			if (FeatureSwitchInterface.getInstance().isEnabled("f_red_packets_enterprise_b2c")) {
				// One holder class serves both B2C directions through its flag: false here for
				// From, and true in the To branch below.
				holder = new EnterpriseRedPacketsB2CViewHolder(false);
			} else {
				holder = new UnknownErrorMsgViewHolder(type.isTo());
			}
		} else if (MsgDisplayType.ToEnterpriseRedPacketsB2C.equals(type)) {
			if (FeatureSwitchInterface.getInstance().isEnabled("f_red_packets_enterprise_b2c")) {
				holder = new EnterpriseRedPacketsB2CViewHolder(true);
			} else {
				holder = new UnknownErrorMsgViewHolder(type.isTo());
			}
		} else if (MsgDisplayType.ToTaoCard.equals(type)) {
			holder = new UserTaoGoodsCardToViewHolder();
		} else if (MsgDisplayType.FromTaoCard.equals(type)) {
			holder = new UserTaoGoodsCardFromViewHolder();
		} else if (MsgDisplayType.ToTaoRedPackage.equals(type)) {
			holder = new UserTaoRedPackageToViewHolder();
		} else if (MsgDisplayType.FromTaoRedPackage.equals(type)) {
			holder = new UserTaoRedPackageFromViewHolder();
		} else if (MsgDisplayType.ToTaoCouponCard.equals(type)) {
			holder = new UserTaoCouponCardToViewHolder();
		} else if (MsgDisplayType.FromTaoCouponCard.equals(type)) {
			holder = new UserTaoCouponCardFromViewHolder();
		} else if (MsgDisplayType.ToTaoResCard.equals(type)) {
			holder = new UserTaoResCardToViewHolder();
		} else if (MsgDisplayType.FromTaoResCard.equals(type)) {
			holder = new UserTaoResCardFromViewHolder();
		} else if (MsgDisplayType.ToJobCard.equals(type)) {
			holder = new JobCardToViewHolder();
		} else if (MsgDisplayType.FromJobCard.equals(type)) {
			holder = new JobCardFromViewHolder();
		} else if (MsgDisplayType.ToResumeCard.equals(type)) {
			holder = new ResumeCardToViewHolder();
		} else if (MsgDisplayType.FromResumeCard.equals(type)) {
			holder = new ResumeCardFromViewHolder();
		} else if (MsgDisplayType.ToResumeAuthCard.equals(type)) {
			holder = new ResumeAuthToViewHolder();
		} else if (MsgDisplayType.FromResumeAuthCard.equals(type)) {
			holder = new ResumeAuthFromViewHolder();
		} else if (MsgDisplayType.ToAttendanceCard.equals(type)) {
			holder = new AttendanceToViewHolder();
		} else if (MsgDisplayType.FromAttendanceCard.equals(type)) {
			holder = new AttendanceFromViewHolder();
		} else if (MsgDisplayType.SystemMarkdown.equals(type)) {
			holder = new SystemMarkdownMsgViewHolder();
		} else if (MsgDisplayType.CombinedSystemMarkdown.equals(type)) {
			holder = new CombinedSystemMarkdownMsgViewHolder();
		} else if (MsgDisplayType.CombinedTemplateMsg.equals(type)) {
			holder = new CombinedTemplateMsgViewHolder();
		} else if (MsgDisplayType.CombinedDupTextMsgRealTime.equals(type)) {
			holder = new CombinedTextGridViewHolder();
		} else if (MsgDisplayType.CombinedPraiseRealTime.equals(type)) {
			holder = new CombinedLikesGridViewHolder();
		} else if (MsgDisplayType.CombinedRedPacketMsg.equals(type)) {
			holder = new CombineRedPacketViewHolderV2();
		} else if (MsgDisplayType.CombinedBlessing.equals(type)) {
			holder = new CombineBlessingViewHolder();
		} else if (MsgDisplayType.CombinedKeyword.equals(type)) {
			holder = new CombineKeywordViewHolder();
		}  else if(MsgDisplayType.ToMiniApp.equals(type)){
			holder = new MiniAppMarkdownToViewHolder();
		} else if(MsgDisplayType.FromMiniApp.equals(type)){
			holder = new MiniAppMarkdownFromViewHolder();
		} else if(MsgDisplayType.ToGmicNameCard.equals(type)){
			holder = new GmicNameCardToViewHolder();
		} else if(MsgDisplayType.FromGmicNameCard.equals(type)){
			holder = new GmicNameCardFromViewHolder();
		} else if(MsgDisplayType.SystemMarkdownEx.equals(type)){
			holder = new SystemMarkdownExMsgViewHolder();
		} else if(MsgDisplayType.FromLiveCardRecord.equals(type)){
			holder = new LiveCardRecordViewHolder(false);
		} else if(MsgDisplayType.ToLiveCardRecord.equals(type)){
			holder = new LiveCardRecordViewHolder(true);
		} else if(MsgDisplayType.FromGroupBill.equals(type)){
			holder = new GroupBillFromViewHolder();
		} else if(MsgDisplayType.ToGroupBill.equals(type)){
			holder = new GroupBillToViewHolder();
		} else if(MsgDisplayType.AdsChatStyle.equals(type)){
			holder = new GreetingViewHolder();
		} else if(MsgDisplayType.GroupActivityCardStyle.equals(type)){
			holder = new GroupActivityCardViewHolder();
		} else if (MsgDisplayType.ElegantCard.equals(type)) {
			holder = new ElegantCardViewHolder();
		} else if (MsgDisplayType.ToForwardElegantCard.equals(type)) {
			holder = new ToForwardElegantCardViewHolder();
		} else if (MsgDisplayType.FromForwardElegantCard.equals(type)) {
			holder = new FromForwardElegantCardViewHolder();
		} else if (MsgDisplayType.ToBizNameCardStyle.equals(type)) {
			holder = new UserBizNameCardToViewHolder();
		} else if (MsgDisplayType.FromBizNameCardStyle.equals(type)) {
			holder = new UserBizNameCardFromViewHolder();
		} else if (MsgDisplayType.ToReplyMessage.equals(type)) {
			holder = new ReplyMsgToViewHolder();
		} else if(MsgDisplayType.FromReplyMessage.equals(type)) {
			holder = new ReplyMsgFromViewHolder();
		} else if(MsgDisplayType.ToRichTextOnlyText.equals(type) || MsgDisplayType.ToRichTextImageText.equals(type) || MsgDisplayType.ToRichTextLong.equals(type)) {
			holder = new RichTextCardToViewHolder();
		} else if(MsgDisplayType.FromRichTextOnlyText.equals(type) || MsgDisplayType.FromRichTextImageText.equals(type) || MsgDisplayType.FromRichTextLong.equals(type)) {
			holder = new RichTextCardFromViewHolder();
		} else if (MsgDisplayType.ToRichTextV2.equals(type)) {
			holder = new RichTextV2ToViewHolder();
		} else if(MsgDisplayType.FromRichTextV2.equals(type)) {
			holder = new RichTextV2FromViewHolder();
		} else if (MsgDisplayType.ToInteractiveCard.equals(type)){
			holder = new InteractiveCardToViewHolder();
		} else if(MsgDisplayType.FromInteractiveCard.equals(type)){
			holder = new InteractiveCardFromViewHolder();
		} else if(MsgDisplayType.ToInteractiveCard.equals(type) || MsgDisplayType.ToInteractiveCardDX.equals(type)){
			holder = new InteractiveCardToViewHolder();
		} else if(MsgDisplayType.FromInteractiveCard.equals(type)||MsgDisplayType.FromInteractiveCardDX.equals(type)){
			holder = new InteractiveCardFromViewHolder();
		} else if(MsgDisplayType.InteractiveCardNoAvatar.equals(type) || MsgDisplayType.InteractiveCardDXNoAvatar.equals(type)){
			holder = new InteractiveCardNoAvatarViewHolder();
		} else if (MsgDisplayType.AggregationCard.equals(type)) {
			holder = new AggregationCardViewHolder();
		} else if (MsgDisplayType.FromIncompatibleEncryptMsg.equals(type)) {
			holder = new EncryptMsgFromIncompatibleViewHolder(type.isTo());
		} else if (MsgDisplayType.ToIncompatibleEncryptMsg.equals(type)) {
			holder = new EncryptMsgToIncompatibleViewHolder(type.isTo());
		} else if(MsgDisplayType.ToUnknownQuit.equals(type)){
			holder = new UnknownQuitMsgViewHolder();
		} else {
			holder = new UnknownErrorMsgViewHolder(type.isTo());
		}

		// The value -1 stands for "no content type" when the message or its content is null, so a
		// stats line is still written for holders built without a message. For example,
		// createdFrom null with type FromText logs as supported, with chat type -1 and FromText's
		// typeValue().
		int chatMessageType = -1;
		if (createdFrom != null && createdFrom.messageContent() != null) {
			chatMessageType = createdFrom.messageContent().type();
		}
		// The display type's numeric value is logged alongside the raw content type, so each stats
		// line pairs what the message claimed with how it was shown.
		int holderMessageType = type.typeValue();
		// Classification uses instanceof UnknownErrorMsgViewHolder. Every fallback from the final
		// chain is therefore logged as unsupported, covering both an unmatched type and either B2C
		// red-packet type with its switch off. Unknown-error holders returned early from the first
		// chain or the plugin stage never reach this check.
		if (holder instanceof UnknownErrorMsgViewHolder) {
			MessageStatsLogger.logUnsupported(chatMessageType, holderMessageType);
		} else {
			MessageStatsLogger.logSupported(chatMessageType, holderMessageType);
		}
		// Holder is non-null here, because the final else of the chain assigns a holder whenever
		// no branch matched.
		return holder;
	}
}
