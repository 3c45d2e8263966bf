/*
 * A mutable holder for one forward request, read by IMInterfaceImpl.forwardMsg: the target
 * conversation comes from toCid, a positive mid sends the message lookup to fromCid (or to toCid
 * when fromCid is empty), and otherwise a spaceDo selects the space handler with the orientation.
 */
package com.alibaba.android.dingtalkim.base.model;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.im.Message;

/** What to forward and where: a message (by id, from its conversation) or a space file, to the conversation toCid. */
public class MessageForwardObject {

    /**
     * Zero, the default, or any negative value counts as no message id, so forwardMsg skips the
     * message lookup.
     */
    private long mid;
    private String fromCid;
    private String toCid;
    private Message message;
    private SpaceDo spaceDo;
    private int orientation;
    private long menuSeed;
    /**
     * bizType and mediaId reach the message handler only when the forward extra-info flag is on,
     * and each only when it is non-empty.
     */
    private String bizType;
    private String mediaId;

    public long getMid() { return mid; }
    public void setMid(long mid) { this.mid = mid; }
    public String getFromCid() { return fromCid; }
    public void setFromCid(String fromCid) { this.fromCid = fromCid; }
    public String getToCid() { return toCid; }
    public void setToCid(String toCid) { this.toCid = toCid; }
    public Message getMessage() { return message; }
    public void setMessage(Message message) { this.message = message; }
    public SpaceDo getSpaceDo() { return spaceDo; }
    public void setSpaceDo(SpaceDo spaceDo) { this.spaceDo = spaceDo; }
    public int getOrientation() { return orientation; }
    public void setOrientation(int orientation) { this.orientation = orientation; }
    public long getMenuSeed() { return menuSeed; }
    public void setMenuSeed(long menuSeed) { this.menuSeed = menuSeed; }
    public String getBizType() { return bizType; }
    public void setBizType(String bizType) { this.bizType = bizType; }
    public String getMediaId() { return mediaId; }
    public void setMediaId(String mediaId) { this.mediaId = mediaId; }
}
