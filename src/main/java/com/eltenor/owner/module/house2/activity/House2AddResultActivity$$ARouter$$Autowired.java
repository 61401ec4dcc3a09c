/*
 * Fills House2AddResultActivity's status, buId and burId from its launching Intent. Each read
 * passes the field's current value as the default, so a missing extra leaves that field unchanged.
 * For example, an Intent holding only status 95 sets status to 95 and leaves buId and burId null.
 */
package com.eltenor.owner.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class House2AddResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    House2AddResultActivity substitute = (House2AddResultActivity)target;
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    substitute.buId = substitute.getIntent().getExtras() == null ? substitute.buId : substitute.getIntent().getExtras().getString("buId", substitute.buId);
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
