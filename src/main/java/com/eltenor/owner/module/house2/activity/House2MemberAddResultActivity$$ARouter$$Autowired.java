/*
 * Fills House2MemberAddResultActivity's member field from the intent's "data" serializable extra,
 * matching its Autowired name.
 */
package com.eltenor.owner.module.house2.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.house.HouseMember;

public class House2MemberAddResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    House2MemberAddResultActivity substitute = (House2MemberAddResultActivity)target;
    // The cast assumes the extra is a HouseMember; an absent extra leaves member null.
    substitute.member = (HouseMember) substitute.getIntent().getSerializableExtra("data");
  }
}
