package com.alibaba.dingtalk.flashminutes.list.filter

/** One minutes type of the filter: its label (or config key), the biz types it stands for, and whether it is picked. */
class MinutesTypeModel(
        var bizKey: String? = null,
        var bizTypeList: List<Int?>? = null,
        var isSelected: Boolean = false
)
