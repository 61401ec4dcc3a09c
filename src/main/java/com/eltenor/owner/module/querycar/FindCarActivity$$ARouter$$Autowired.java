/*
 * Fills FindCarActivity's park field from the launching intent, reading the Serializable extra
 * named "data" and casting it to ParkBean.
 */
package com.eltenor.owner.module.querycar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.ParkBean;

public class FindCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindCarActivity substitute = (FindCarActivity)target;
    // If the extra is missing, getSerializableExtra yields null and park stays null; a different
    // object type under "data" would make the cast fail.
    substitute.park = (ParkBean) substitute.getIntent().getSerializableExtra("data");
  }
}
