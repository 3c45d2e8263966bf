/*
 * Subclass of the V2 calendar entry that holds a RawConfig injected through setRawConfig and
 * exposes its "sort" slot as the entry's sort index.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.dingtalk.dingtalkframework.api.slot.SlotDefaultValue;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

public final class UserProfileCalendarEntryV2Config extends UserProfileCalendarEntryV2 implements RawConfigHolder {
  private RawConfig rawConfig;

  public final void setRawConfig(RawConfig rawConfig) {
    this.rawConfig = rawConfig;
  }

  @Slot(value = "sort", defaultValue = SlotDefaultValue.EMPTY, description = "")
  public final Integer getSortIndex() {
    // Null before a config is set; otherwise the "sort" int, falling back to SlotValueResolver's
    // default for this entry.
    return this.rawConfig == null ? null : rawConfig.getInt("sort", SlotValueResolver.resolveDefaultSort(this));
  }

  public final RawConfig getRawConfig() {
    return this.rawConfig;
  }
}
