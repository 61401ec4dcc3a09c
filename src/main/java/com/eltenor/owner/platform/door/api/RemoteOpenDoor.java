/*
 * Builds the remote door-open request: the single static method adds mobile, bleMac and a random
 * seq to an RxHttpClient call named openDoorRemote and returns it as an Observable of String.
 */
package com.eltenor.owner.platform.door.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.rxhttp.RxHttpClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * @description: 远程开门
 */
public class RemoteOpenDoor {

    /**
     * 远程开门
     *
     * @param lifecycleOwner 生命周期所有者（未使用）
     * @param bleMac         设备标识
     * @param mobile         mobile字段
     * @return Observable<String>
     */
    public static Observable<String> requestOpenDoor(LifecycleOwner lifecycleOwner, String bleMac, String mobile) {
        // seq is a random int from 1 to 255. Math.random() lies in [0,1), so the sum lies in
        // [1,256) and the cast truncates it; for example 0.999*255+1 = 255.7 becomes 255.
        return RxHttpClient.create("openDoorRemote")
                .add("mobile", mobile)
                .add("bleMac", bleMac)
                .add("seq", (int) (Math.random() * 255 + 1))
                .asClass(String.class);
    }

}
