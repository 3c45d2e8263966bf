/*
 * Converts role parameters into RoleModel objects, copying openId and the extension map and always
 * setting role to 0. Null entries are skipped, and a null or empty input returns null rather than
 * an empty list.
 */
package unnamed;

import com.alibaba.wukong.idl.im.models.RoleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RoleParam {
  public long openId;
  public Map<String, String> extension;

  public static List<RoleModel> toRoleModels(List<RoleParam> roleParams) {
    if (CollectionUtils.isEmpty(roleParams)) {
      return null;
    }

    // The list is sized for every input entry, though it holds fewer when null entries are
    // skipped.
    List<RoleModel> models = new ArrayList<RoleModel>(roleParams.size());
    for (RoleParam item : roleParams) {
      if (item == null) {
        continue;
      }

      models.add(toRoleModel(item));
    }

    return models;
  }

  private static RoleModel toRoleModel(RoleParam roleParam) {
    if (roleParam == null) {
      return null;
    }

    RoleModel model = new RoleModel();
    model.openId = roleParam.openId;
    model.role = 0;
    model.extension = roleParam.extension;

    return model;
  }
}
