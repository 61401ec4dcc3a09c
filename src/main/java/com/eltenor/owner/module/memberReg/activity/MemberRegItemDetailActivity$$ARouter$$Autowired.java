/*
 * Copies the intent's int extra "id" into MemberRegItemDetailActivity.applyId. The field's current
 * value is passed as the default, so when the extra is absent applyId keeps whatever it already
 * held, 0 for a fresh activity.
 */
package com.eltenor.owner.module.memberReg.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MemberRegItemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberRegItemDetailActivity substitute = (MemberRegItemDetailActivity)target;
    substitute.applyId = substitute.getIntent().getIntExtra("id", substitute.applyId);
  }
}
