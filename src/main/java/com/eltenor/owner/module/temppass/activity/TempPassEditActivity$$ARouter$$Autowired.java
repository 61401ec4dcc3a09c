/*
 * Copies routed extras from the target activity's launch intent into its Autowired fields during
 * ARouter injection. A string field keeps its current value when the intent has no extras bundle
 * or lacks that key. peopleId uses getIntExtra with its current value as the default, so it stays
 * 0 unless set. punitId is not touched here.
 */
package com.eltenor.owner.module.temppass.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TempPassEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException if inject receives anything other than a
    // TempPassEditActivity.
    TempPassEditActivity substitute = (TempPassEditActivity)target;
    substitute.houseInfo = substitute.getIntent().getExtras() == null ? substitute.houseInfo : substitute.getIntent().getExtras().getString("houseInfo", substitute.houseInfo);
    substitute.peopleName = substitute.getIntent().getExtras() == null ? substitute.peopleName : substitute.getIntent().getExtras().getString("peopleName", substitute.peopleName);
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
    substitute.peopleId = substitute.getIntent().getIntExtra("peopleId", substitute.peopleId);
  }
}
