package unnamed

import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminutes.offline.IFlashMinutesQueryRecord

/** Asks the minutes module whether an offline record is running and tells queryRecord when none is. */
class RecordQueryHelper {
    var queryRecord: IFlashMinutesQueryRecord? = null

    fun query() {
        if (FlashMinutesInterface.getInstance().currentRecord == null) {
            queryRecord?.notExist()
        } else {
            FlashMinutesLog.info("RecordQueryHelper", "a record is running")
        }
    }
}
