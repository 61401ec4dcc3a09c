/*
 * Main property-fee screen registered at route /PropertyFee/ActivityMain, which InitActivity opens
 * once the user is saved; its view setup is empty.
 */
package com.eltenor.owner.bundle.propertyfee.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.bundle.propertyfee.databinding.PropertyfeeActivityMainBinding;

@Route(path = "/PropertyFee/ActivityMain")
public class PropertyFeeMainActivity extends BaseActivity2<PropertyfeeActivityMainBinding> {

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }
}
