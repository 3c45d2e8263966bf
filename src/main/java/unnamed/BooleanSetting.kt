package unnamed

import com.alibaba.android.teleconf.mozi.setting.data.OnSettingChangedListener
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import java.util.concurrent.CopyOnWriteArrayList

/** One on/off conference setting of a session; its listeners hear each real change. */
open class BooleanSetting(val key: TeleSettingKey) {

    private var value: Boolean? = null
    private val listeners = CopyOnWriteArrayList<OnSettingChangedListener>()

    val isEnabled: Boolean
        get() = getValue(true) == true

    /** The value set; while none is, the key's default if [orDefault], else null. */
    fun getValue(orDefault: Boolean): Boolean? = value ?: if (orDefault) key.defaultValue else null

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
