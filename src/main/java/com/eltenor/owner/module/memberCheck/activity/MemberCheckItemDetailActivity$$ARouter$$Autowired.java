/*
 * Copies the "id" int extra from the launching intent into MemberCheckItemDetailActivity.applyId,
 * which the activity then uses to load and review one application.
 */
package com.eltenor.owner.module.memberCheck.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MemberCheckItemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberCheckItemDetailActivity substitute = (MemberCheckItemDetailActivity)target;
    // getIntExtra falls back to the field's current value, so without an "id" extra applyId keeps
    // its field default of 0.
    substitute.applyId = substitute.getIntent().getIntExtra("id", substitute.applyId);
  }
}
