/*
 * Copies the "buId" string extra from the launching intent into the activity's buId field, using
 * ARouter's SerializationService lookup first.
 */
package com.eltenor.owner.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseChoiceEntranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseChoiceEntranceActivity substitute = (MyHouseChoiceEntranceActivity)target;
    // Passing the current field value as getString's default keeps it when the intent has no
    // extras bundle or no "buId" key.
    substitute.buId = substitute.getIntent().getExtras() == null ? substitute.buId : substitute.getIntent().getExtras().getString("buId", substitute.buId);
  }
}
