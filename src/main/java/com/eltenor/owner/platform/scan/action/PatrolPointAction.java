/*
 * Handles scans whose text is a JSON object carrying an sn and a type that maps to a known
 * PatrolType. canHandle parses the text and stores both values. execute then opens the patrol
 * point detail route with them and finishes the scanning activity.
 */
package com.eltenor.owner.platform.scan.action;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.bean.em.patrol.PatrolType;
import com.meltevel.community.common.util.StringUtils2;

/**
 * 巡更点相关扫描操作
 */
public class PatrolPointAction extends BaseScanAction {

    private PatrolType patrolType;
    private String serialNumber;

    public PatrolPointAction(AppCompatActivity activity, String data, ProgressListener2 callback) {
        super(activity, data, callback);
    }

    @Override
    public void execute() {
        // Precondition: canHandle returned true, because that is the only place serialNumber and
        // patrolType are assigned.
        getCallback().onHideProgress();
        ARouter.getInstance().build("/App/ActivityPatrolPointDetail")
                .withString("sn", serialNumber)
                .withString("patrolType", patrolType.getTypeValue())
                .navigation();
        getActivity().finish();
    }

    @Override
    public boolean canHandle() {
        if (StringUtils2.isEmpty(getData())) {
            return false;
        }
        try {
            // Any parse failure, such as text that is a plain URL rather than JSON, lands in the
            // catch and returns false, which lets the next action try.
            JSONObject object = JSON.parseObject(getData());
            String sn = object.getString("sn");
            String type = object.getString("type");
            if (StringUtils2.isEmpty(sn) || StringUtils2.isEmpty(type)) {
                return false;
            }

            PatrolType patrolType = PatrolType.obtainOfTypeValue(type);
            if (patrolType == null) {
                return false;
            }
            // The fields are set only after every check passes, so a rejected scan leaves them as
            // they were.
            this.serialNumber = sn;
            this.patrolType = patrolType;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
