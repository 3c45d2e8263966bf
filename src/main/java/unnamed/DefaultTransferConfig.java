package unnamed;

import com.alibaba.wukong.im.message.transfer.config.MsgTransferConfigEntry;

/**
 * The transfer config used when none is stored or it cannot be read: the entry's own defaults (transfer off).
 */
public final class DefaultTransferConfig extends MsgTransferConfigEntry {
}
