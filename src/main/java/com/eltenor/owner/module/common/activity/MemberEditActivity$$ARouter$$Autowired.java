/*
 * Fills MemberEditActivity's editMode and memberId from the launching intent's "mode" and "id" int
 * extras, and keeps each field's current value when its extra is absent.
 */
package com.eltenor.owner.module.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MemberEditActivity, or this cast throws ClassCastException.
    MemberEditActivity substitute = (MemberEditActivity)target;
    substitute.editMode = substitute.getIntent().getIntExtra("mode", substitute.editMode);
    substitute.memberId = substitute.getIntent().getIntExtra("id", substitute.memberId);
  }
}
