/*
 * Fills VisitorReservationCheckActivity's reservation and burId from the Intent that started it.
 */
package com.eltenor.owner.module.visitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.visitor.VisitorReservation;

public class VisitorReservationCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorReservationCheckActivity substitute = (VisitorReservationCheckActivity)target;
    // The reservation comes from the Serializable extra "data". If that extra is absent, the
    // result is null.
    substitute.reservation = (VisitorReservation)substitute.getIntent().getSerializableExtra("data");
    // burId keeps its current value when the Intent has no extras bundle or no "burId" key.
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
