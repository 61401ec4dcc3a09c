package com.eltenor.owner.module.pay.propfee.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PropFee3RecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PropFee3RecordActivity substitute = (PropFee3RecordActivity)target;
    substitute.burId = substitute.getIntent().getIntExtra("burId", substitute.burId);
    // Checks for null extras first because getString is called on the Bundle itself.
    substitute.houseInfo = substitute.getIntent().getExtras() == null ? substitute.houseInfo : substitute.getIntent().getExtras().getString("houseInfo", substitute.houseInfo);
  }
}
