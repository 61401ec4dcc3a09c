/*
 * Copies the routed "id" intent extra into the detail activity's reservationId during injection.
 * If the extra is absent, getIntExtra falls back to the field's current value, which is -1 by
 * default.
 */
package com.eltenor.owner.module.visitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitorReservationItemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorReservationItemDetailActivity substitute = (VisitorReservationItemDetailActivity)target;
    substitute.reservationId = substitute.getIntent().getIntExtra("id", substitute.reservationId);
  }
}
