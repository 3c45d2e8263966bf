/*
 * Gives Java and Kotlin callers one way to build an org-management cube from a builder block and
 * to read a string resource; the top-level functions forward to the object's static methods.
 */
package unnamed

import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel

/** Builds the org-management cubes and reads their strings. */
object ResourceHelper {
    @JvmStatic
    fun buildCube(init: OrgManageItemBuilder.() -> Unit): CubeModel = OrgManageItemBuilder().apply(init).build()

    @JvmStatic
    fun getString(id: Int): String = AppContextHolder.getString(id)
}

fun buildCard(init: OrgManageItemBuilder.() -> Unit): CubeModel = ResourceHelper.buildCube(init)

fun getString(id: Int): String = ResourceHelper.getString(id)
