package unnamed

import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import java.util.concurrent.CopyOnWriteArrayList

/** One on/off conference setting of a session; its listeners hear each real change. */
class BooleanSetting(val key: TeleSettingKey) {

    private var value: Boolean? = null
    private val listeners = CopyOnWriteArrayList<OnSettingChangedListener>()

    val isEnabled: Boolean
        get() = getValue(key.defaultValue)

    /** The value set, or [defaultValue] while none is. */
    fun getValue(defaultValue: Boolean): Boolean = value ?: defaultValue

    fun setValue(newValue: Boolean) {
        if (value != newValue) {
            value = newValue
            listeners.forEach { it.onSettingChanged(key, newValue) }
        }
    }

    fun addListener(listener: OnSettingChangedListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: OnSettingChangedListener) {
        listeners.remove(listener)
    }
}
