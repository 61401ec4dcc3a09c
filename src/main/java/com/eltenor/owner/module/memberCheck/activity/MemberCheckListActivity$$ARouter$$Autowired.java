/*
 * Copies the "burId" string extra into MemberCheckListActivity.burId. It keeps the field's current
 * value when the intent has no extras bundle or no such key.
 */
package com.eltenor.owner.module.memberCheck.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MemberCheckListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberCheckListActivity substitute = (MemberCheckListActivity)target;
    // Checking for null extras first avoids calling getString on a missing bundle. The getString
    // default keeps the old value when the key is absent.
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
