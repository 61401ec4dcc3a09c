package com.eltenor.owner.module.memberCheck.activity;

import com.alibaba.android.arouter.b.a;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MemberCheckListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    MemberCheckListActivity substitute = (MemberCheckListActivity)target;
    // Copies the "burId" string extra. With no extras at all, or no such key, the field keeps its
    // current value.
    substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId", substitute.burId);
  }
}
