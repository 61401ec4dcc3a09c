/*
 * Copies the launching Intent's extras into VisitorRecreateActivity's @Autowired fields. The
 * record comes from "data", and the two ids come from "buId" and "burId".
 */
package com.eltenor.owner.module.visitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.visitor.VisitorRecord;

public class VisitorRecreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorRecreateActivity substitute = (VisitorRecreateActivity)target;
    // Read directly from the Intent, so it is null when "data" is absent.
    substitute.visitorRecord = (VisitorRecord) substitute.getIntent().getSerializableExtra("data");
    // With no extras bundle or no such key, the field keeps its current value.
    substitute.buildingId = substitute.getIntent().getExtras() == null ? substitute.buildingId : substitute.getIntent().getExtras().getString("buId", substitute.buildingId);
    substitute.buRegionId = substitute.getIntent().getExtras() == null ? substitute.buRegionId : substitute.getIntent().getExtras().getString("burId", substitute.buRegionId);
  }
}
