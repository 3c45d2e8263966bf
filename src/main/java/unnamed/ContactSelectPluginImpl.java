/*
 * Exposes a contact-select plugin whose four slot getters each look up one named slot from a
 * RawConfig held in this object. The config arrives through setRawConfig. Each getter passes the
 * config, its slot name, this instance, an empty string, the expected interface type and false to
 * SlotValueResolver.resolve, and returns whatever that gives back. isEmpty always answers true.
 */
package unnamed;

import com.alibaba.android.user.contact.plugin.ContactSelectCompositesProvider;
import com.alibaba.android.user.contact.plugin.ContactSelectFragmentEngine;
import com.alibaba.android.user.contact.plugin.ContactSelectPlugin;
import com.alibaba.android.user.contact.plugin.ContactSelectViewHolderEngine;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.EmptyImplMark;

public final class ContactSelectPluginImpl implements ContactSelectPlugin, RawConfigHolder, EmptyImplMark {

	/**
	 * Read on every getter call rather than cached, so a config set later is seen by the next
	 * lookup; until setRawConfig runs, the getters pass null.
	 */
	private RawConfig rawConfig;

	@Override
	public final void setRawConfig(RawConfig rawConfig) {
		this.rawConfig = rawConfig;
	}

	@Override
	public final RawConfig getRawConfig() {
		return this.rawConfig;
	}

	@Override
	@Slot(value = "fragmentEngine", description = "", defaultValue = SlotDefaultValue.EMPTY)
	public final ContactSelectFragmentEngine getFragmentEngine() {
		// The slot name here must match the @Slot value above, since the lookup is keyed by this
		// string and not by the annotation.
		return SlotValueResolver.resolve(rawConfig, "fragmentEngine", this, "", ContactSelectFragmentEngine.class, false);
	}

	@Override
	@Slot(value = "groupViewHolderEngine", description = "", defaultValue = SlotDefaultValue.EMPTY)
	public final com.alibaba.android.user.contact.plugin.ContactSelectViewHolderEngine getGroupViewHolderEngine() {
		// The group and item getters below ask for the same interface type and differ only in slot
		// name, so each can be configured separately.
		return SlotValueResolver.resolve(rawConfig, "groupViewHolderEngine", this, "", com.alibaba.android.user.contact.plugin.ContactSelectViewHolderEngine.class, false);
	}

	@Override
	@Slot(value = "itemViewHolderEngine", description = "", defaultValue = SlotDefaultValue.EMPTY)
	public final com.alibaba.android.user.contact.plugin.ContactSelectViewHolderEngine getItemViewHolderEngine() {
		return SlotValueResolver.resolve(rawConfig, "itemViewHolderEngine", this, "", com.alibaba.android.user.contact.plugin.ContactSelectViewHolderEngine.class, false);
	}

	@Override
	@Slot(value = "commonContactProvider", description = "", defaultValue = SlotDefaultValue.EMPTY)
	public final ContactSelectCompositesProvider getCommonContactProvider() {
		return SlotValueResolver.resolve(rawConfig, "commonContactProvider", this, "", ContactSelectCompositesProvider.class, false);
	}

	@Override
	public final boolean isEmpty() {
		// Hard-wired true, together with the EmptyImplMark interface, regardless of which slots
		// the config actually fills.
		return true;
	}
}
