/*
 * Maps an engine message to the bubble kind it is drawn with, and exposes each kind as an int and
 * as a sent-or-received flag. of() tests the content and extensions in a fixed order. typeValue()
 * is the declaration position and isTo() reads the name's prefix, so both depend on how the
 * constants are ordered and named.
 */
package com.alibaba.android.dingtalkim.base.model;

import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/**
 * How a chat message is shown: one value per bubble kind, "To" for the messages the signed-in
 * user sent, "From" for the ones received. typeValue() is the value's position.
 */
public enum MsgDisplayType {
    /**
     * typeValue() returns ordinal(), so inserting or moving a constant shifts the int of every
     * constant after it. For example, AdsChatStyle is 0 and AggregationCard is 1.
     */
    AdsChatStyle, AggregationCard, Card, CombinedBlessing, CombinedDupTextMsgRealTime, CombinedKeyword,
    CombinedPraiseRealTime, CombinedRedPacketMsg, CombinedSystemMarkdown, CombinedTemplateMsg, ElegantCard, FromAlipayRedPackets,
    FromAnnounce, FromAnnounceDingCard, FromAttendanceCard, FromBizNameCardStyle, FromCMail, FromCRMLink,
    FromCalendarCard, FromComment, FromCommonVideo, FromConfResult, FromDingCard, FromDingCardV2,
    FromDingPicture, FromDingText, FromDingVoice, FromEncryptedAudio, FromEncryptedCommonVideo, FromEncryptedFile,
    FromEncryptedImage, FromEncryptedVideo, FromEnterpriseRedPackets, FromEnterpriseRedPacketsB2C, FromFestivalRedPackets, FromFile,
    FromForwardCombine, FromForwardElegantCard, FromGIS, FromGmicNameCard, FromGroupBill, FromIncompatibleEncryptMsg,
    FromInteractiveCard, FromInteractiveCardDX, FromJobCard, FromLink, FromLiveCardRecord, FromLuckyTimeRedPacketsPlan,
    FromLuckyTimeRedPacketsRemind, FromMiniApp, FromMultiLink, FromNamecard, FromNoMenuLink, FromNormalRedPackets,
    FromOA, FromPicture, FromRandomRedPackets, FromReplyMessage, FromResumeAuthCard, FromResumeCard,
    FromRichTextImageText, FromRichTextLong, FromRichTextOnlyText, FromRichTextV2, FromRobotMarkdownExText, FromRobotMarkdownText,
    FromSecurityInvalidMsg, FromSpace, FromSpaceLink, FromSpacePicture, FromSpaceVideo, FromTaoCard,
    FromTaoCouponCard, FromTaoRedPackage, FromTaoResCard, FromText, FromUnknown, FromUnknownEncrypt,
    FromUnknownEncryptV2, FromUnknownV2, FromVideo, FromVoice, GroupActivityCardStyle, InteractiveCardDXNoAvatar,
    InteractiveCardNoAvatar, MultipleLink, ReCall, RemindStyle, RobotMarkdownNoAvatarExText, Shield,
    System, SystemMarkdown, SystemMarkdownEx, ToAlipayRedPackets, ToAnnounce, ToAnnounceDingCard,
    ToAttendanceCard, ToBizNameCardStyle, ToCMail, ToCRMLink, ToCalendarCard, ToComment,
    ToCommonVideo, ToConfResult, ToDingCard, ToDingCardV2, ToDingPicture, ToDingText,
    ToDingVoice, ToEncryptedAudio, ToEncryptedCommonVideo, ToEncryptedFile, ToEncryptedImage, ToEncryptedVideo,
    ToEnterpriseRedPackets, ToEnterpriseRedPacketsB2C, ToFestivalRedPackets, ToFile, ToForwardCombine, ToForwardElegantCard,
    ToGIS, ToGmicNameCard, ToGroupBill, ToIncompatibleEncryptMsg, ToInteractiveCard, ToInteractiveCardDX,
    ToJobCard, ToLink, ToLiveCardRecord, ToLuckyTimeRedPacketsPlan, ToLuckyTimeRedPacketsRemind, ToMiniApp,
    ToMultiLink, ToNamecard, ToNoMenuLink, ToNormalRedPackets, ToOA, ToPicture,
    ToRandomRedPackets, ToReplyMessage, ToResumeAuthCard, ToResumeCard, ToRichTextImageText, ToRichTextLong,
    ToRichTextOnlyText, ToRichTextV2, ToRobotMarkdownExText, ToRobotMarkdownText, ToSecurityInvalidMsg, ToSpace,
    ToSpaceLink, ToSpacePicture, ToSpaceVideo, ToTaoCard, ToTaoCouponCard, ToTaoRedPackage,
    ToTaoResCard, ToText, ToUnknown, ToUnknownEncrypt, ToUnknownEncryptV2, ToUnknownQuit,
    ToUnknownV2, ToVideo, ToVoice;

    /**
     * The bubble a message shows in, from what its holders read: a DING card content, an interactive card (extension
     * "cardId"), a clock-in (extension "attendanceInfo"), a DING text (private extension "dingId") or a plain text;
     * "To" when the signed-in user sent it. Any other content shows as unknown.
     */
    public static MsgDisplayType of(Message message) {
        // The sender check is made once and picks the To or From half in every branch below.
        boolean to = message.senderId() == IMEngine.getUid();
        MessageContent content = message.messageContent();
        // Order matters here. DING card content wins over any extension, and the cardId and
        // attendanceInfo extensions win over text content, so a text message that carries cardId
        // shows as an interactive card.
        if (content instanceof MessageContent.DingCardContent) {
            return to ? ToDingCard : FromDingCard;
        } else if (message.extension("cardId") != null) {
            return to ? ToInteractiveCard : FromInteractiveCard;
        } else if (message.extension("attendanceInfo") != null) {
            return to ? ToAttendanceCard : FromAttendanceCard;
        } else if (content instanceof MessageContent.TextContent) {
            // dingId is read from the private extension, not the public one. A text message
            // without it shows as a plain text bubble.
            if (message.privateExtension("dingId") != null) {
                return to ? ToDingText : FromDingText;
            }
            return to ? ToText : FromText;
        }
        // Unmatched content reaches only ToUnknown or FromUnknown. of() never returns the V2,
        // encrypted or other kinds.
        return to ? ToUnknown : FromUnknown;
    }

    public int typeValue() {
        return ordinal();
    }

    /** Whether the signed-in user sent the message. */
    public boolean isTo() {
        // The check goes by name only. ToUnknownQuit counts as sent, while every From value and
        // names without the prefix, such as Card, System and ReCall, count as not sent.
        return name().startsWith("To");
    }
}
