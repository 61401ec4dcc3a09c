/*
 * Fills HouseCodeActivity's ARouter-injected field from its launching Intent. inject casts the
 * target and copies the Serializable extra "data" into punitHouse, so inject must run before any
 * code reads that field.
 */
package com.eltenor.owner.module.house.code;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.PunitHouse;

public class HouseCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseCodeActivity substitute = (HouseCodeActivity)target;
    substitute.punitHouse = (PunitHouse)substitute.getIntent().getSerializableExtra("data");
  }
}
