package com.alibaba.android.teleconf.mozi.setting.data.item

/** How the conference page lays out its members. */
enum class LayoutMode {
    FourGrid, Speaker
}
