/*
 * Copies the "cityId" string extra from the launching intent into the activity's cityId field,
 * after looking up ARouter's SerializationService.
 */
package com.eltenor.owner.module.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseChoiceResidentialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseChoiceResidentialActivity substitute = (MyHouseChoiceResidentialActivity)target;
    // Passing the current field value as getString's default keeps it, which is null unless
    // already set, when the intent has no extras or no "cityId" key.
    substitute.cityId = substitute.getIntent().getExtras() == null ? substitute.cityId : substitute.getIntent().getExtras().getString("cityId", substitute.cityId);
  }
}
