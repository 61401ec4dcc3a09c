/*
 * Fills the detail activity's cpName and cardPoolId from the extras of its launch Intent.
 */
package com.eltenor.owner.module.car.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarPoolDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarPoolDetailActivity substitute = (CarPoolDetailActivity)target;
    // If the Intent has no extras the field keeps its current value, and if the key is missing,
    // getString returns the fallback, which is also the current value.
    substitute.cpName = substitute.getIntent().getExtras() == null ? substitute.cpName : substitute.getIntent().getExtras().getString("cpName", substitute.cpName);
    substitute.cardPoolId = substitute.getIntent().getExtras() == null ? substitute.cardPoolId : substitute.getIntent().getExtras().getString("cardPoolId", substitute.cardPoolId);
  }
}
