/*
 * Watches the device's hinge-angle sensor during a conference session and switches the page layout
 * to Speaker mode while the device is half-folded, restoring the previous mode once it is
 * unfolded. onSessionCreate registers this object as a sensor listener, and onSessionDestroy
 * unregisters it and drops any pending update. Each sensor event passes through a FoldHandler
 * chosen by device type, and the result is compared with the volatile halfFolding flag. A change
 * posts halfFoldRunnable to the main handler: folding waits 1000 ms and unfolding runs at once.
 * The runnable then writes the state into FoldStatusManager and the layout setting.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager
import com.alibaba.android.teleconf.mozi.manager.ILogger
import com.alibaba.android.teleconf.mozi.manager.fold.FoldStatistics
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode

import java.io.PrintWriter
import java.io.StringWriter

/**
 * 半折叠状态检测
 */
internal class FoldStatusDetectBehavior : ConfBehavior(), SensorEventListener {

    /**
     * 能力是否可用
     */
    private var functionEnabled = false

    /**
     * 传感器服务
     */
    private var sensorManager: SensorManager? = null

    /**
     * 检测半折叠的传感器是否可用
     */
    private val sessionReady: Boolean by lazy {
        // Evaluated on the first sensor event that gets past the destroyed check. The session must
        // exist by then, because the `!!` throws on null.
        GrayUtils.isSamsungHalfFoldSupported(getConfSession()!!)
    }

    /**
     * 折叠状态
     */
    @Volatile
    private var halfFolding = false

    /**
     * 折叠传感器
     */
    private var foldStatusSensor: Sensor? = null

    /**
     * 是否平板
     */
    private val isTabletDevice: Boolean by lazy {
        DeviceUtils.isTablet()
    }

    /**
     * 是否手机
     */
    private val isPhoneDevice: Boolean by lazy {
        DeviceUtils.isPhone()
    }

    /**
     * 更新折叠状态的任务
     */
    private val halfFoldRunnable = Runnable {
        // Reports FunctionEnabled only on the first run for this behavior instance.
        if (!functionEnabled) {
            FoldStatistics.report(FoldStatistics.Message.FunctionEnabled)
            functionEnabled = true
        }
        val foldStatusManager = FoldStatusManager.of(getConfSession())
        if (foldStatusManager != null) {
            // Reads the volatile flag once, so the comparison and the stored value agree even if a
            // new sensor event changes it during this run.
            val isFolding = halfFolding
            ConfAssert.checkThread("FoldStatusDetectBehavior")
            // Acts only on a real change, so a run whose value already matches the manager does
            // nothing.
            if (isFolding != foldStatusManager.isHalfFolding) {
                foldStatusManager.isHalfFolding = isFolding
                ConfLogger.log("SessionExtra", "isHalfFolding changed: value = [$isFolding]")
                val setting =
                    SettingManager.instance.getSetting(
                        foldStatusManager.settingOwner,
                        TeleSettingKey.PageLayoutMode
                    ) as PageLayoutModeSetting
                if (isFolding) {
                    // Saves the current mode, or FourGrid if none is set, before forcing Speaker,
                    // so that unfolding can bring it back.
                    foldStatusManager.savedLayoutMode = setting.getModeOrDefault(LayoutMode.FourGrid)
                    setting.setMode(LayoutMode.Speaker)
                } else {
                    val currentRecord = foldStatusManager.savedLayoutMode
                    // With no saved mode, the layout is left as it is when unfolding.
                    if (currentRecord != null) {
                        setting.setMode(currentRecord)
                    }
                }
                // Listeners are notified only after the layout setting has been updated.
                foldStatusManager.onHalfFoldingChanged(foldStatusManager.isHalfFolding)
            }
        }
    }

    /**
     * 日志
     */
    private val logger: ILogger? by lazy {
        // When fold logging is off, the logger is null and every `logger?.log` call in
        // onSensorChanged is skipped.
        if (DeviceProfile.isFoldLogEnabled()) {
            object : ILogger {
                override fun log(msg: String) {
                    ConfLogger.log("FoldStatusDetectBehavior", msg)
                }

            }
        } else {
            null
        }
    }

    companion object {

        /**
         * 变化延时 1000ms
         */
        private var FOLD_DELAY_MILLIS: Long = 1_000
    }

    override fun onSessionCreate(confSession: IConfSession) {
        super.onSessionCreate(confSession)
        try {
            FoldStatistics.report(FoldStatistics.Message.DetectorEnabled)
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: get sensor manager start")
            sensorManager =
                AppContextHolder.getInstance().getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: get sensor manager done")
            // Returns without reporting DetectorInitSuccess, and no listener is registered, so
            // onSensorChanged never runs.
            if (sensorManager == null) {
                ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: mSensorManager = [null]")
                return
            }
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: get sensor start")
            foldStatusSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE)
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: get sensor done")
            if (foldStatusSensor == null) {
                ConfLogger.log(
                    "FoldStatusDetectBehavior", "onCreate() called with: mFoldStatusSensor = [null]"
                )
                return
            }
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: register sensor listener start")
            // Normal delivery rate. Fold changes are debounced later, so a faster rate is not
            // needed.
            sensorManager!!.registerListener(this, foldStatusSensor, SensorManager.SENSOR_DELAY_NORMAL)
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: register sensor listener done")
            FoldStatistics.report(FoldStatistics.Message.DetectorInitSuccess)
        } catch (e: Exception) {
            // Setup failures are asserted, reported and logged but not rethrown, so session
            // creation carries on without fold detection.
            ConfAssert.check(false, "FoldStatusDetectBehavior.onCreate.initSensor.exception")
            FoldStatistics.report(FoldStatistics.Message.DetectorInitFailed)
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: exceptionStackTrace = [${sw}]")
        }
    }

    override fun onSessionDestroy() {
        super.onSessionDestroy()
        // Removes any pending update first, so a delayed fold change cannot touch the layout after
        // the session ends.
        MainHandler.getHandler().removeCallbacks(halfFoldRunnable)
        try {
            if (sensorManager != null) {
                sensorManager!!.unregisterListener(this, foldStatusSensor)
            }
            FoldStatistics.report(FoldStatistics.Message.DetectorCloseSuccess)
        } catch (e: Exception) {
            // On failure both references are cleared, so nothing later reuses them.
            sensorManager = null
            foldStatusSensor = null
            ConfAssert.check(false, "FoldStatusDetectBehavior.onDestroy.releaseSensor.exception")
            FoldStatistics.report(FoldStatistics.Message.DetectorCloseFailed)
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            ConfLogger.log("FoldStatusDetectBehavior", "onCreate() called with: exceptionStackTrace = [${sw}]")
        }
    }

    /**
     * 传感器的折叠数据变化
     */
    override fun onSensorChanged(event: SensorEvent?) {
        // Events that arrive after the conference is destroyed are ignored.
        if (isConfDestroyed()) {
            logger?.log("onSensorChanged() called with: conf has destroyed.")
            return
        }
        if (event == null) {
            logger?.log("onSensorChanged() called with: event = [null]")
            return
        }
        val sensor = event.sensor
        if (sensor == null) {
            logger?.log("onSensorChanged() called with: sensor = [null]")
            return
        }
        val values = event.values
        if (values == null) {
            logger?.log("onSensorChanged() called with: values = [null]")
            return
        }
        logger?.log("onSensorChanged() called with: values = [${values.joinToString()}], sensorInfo = [${sensor}]")
        // If the support check fails or the device is a tablet, DefaultFoldHandler is used; a
        // phone uses PhoneFoldHandler. Any other device trips the assertion and gets null, which
        // counts as unfolded through `?: false`.
        val foldHandler = if (!sessionReady) {
            DefaultFoldHandler(logger)
        } else if (isTabletDevice) {
            DefaultFoldHandler(logger)
        } else if (isPhoneDevice) {
            PhoneFoldHandler(logger)
        } else {
            ConfAssert.check(false, "FoldStatusDetectBehavior#getHandler")
            null
        }
        val isFold = foldHandler?.detectFold(values) ?: false
        // Example: a fold event sets halfFolding to true and schedules the runnable for 1000 ms
        // later. If an unfold event arrives 400 ms later, the pending run is removed, the flag
        // goes back to false and the runnable runs at once. It then finds no change, so a fold
        // shorter than one second never changes the layout.
        if (isFold != halfFolding) {
            MainHandler.getHandler().removeCallbacks(halfFoldRunnable)
            halfFolding = isFold
            if (isFold) {
                MainHandler.getHandler().postDelayed(halfFoldRunnable, FOLD_DELAY_MILLIS)
            } else {
                MainHandler.getHandler().post(halfFoldRunnable)
            }
        }
    }

    /**
     * Accuracy changes are ignored; only the angle values matter.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
