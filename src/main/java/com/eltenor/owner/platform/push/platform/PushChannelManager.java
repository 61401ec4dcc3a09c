/*
 * Holds the single app-wide choice of vendor push channel. init starts the Heytap SDK, and the
 * Honor SDK where the device supports it, then asks each candidate in a fixed order whether it
 * works on this device and keeps the first that does. unregister later delegates to that chosen
 * channel, so init must run first for unregister to do anything.
 */
package com.eltenor.owner.platform.push.platform;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushClient;
import com.eltenor.owner.platform.push.platform.oppo.OppoPushChannel;
import com.eltenor.owner.platform.push.platform.honor.HonorPushChannel;
import com.eltenor.owner.platform.push.platform.huawei.HuaweiPushChannel;
import com.eltenor.owner.platform.push.platform.mi.MiPushChannel;
import com.eltenor.owner.platform.push.platform.vivo.VivoPushChannel;
import com.meltevel.community.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PushChannelManager {
    private static final String TAG = "PushChannelManager";
    protected static volatile PushChannelManager instance;
    private PushProvider provider; //推送消息提供商

    private PushChannelManager() {
    }

    /**
     * 获取单例
     */
    public static PushChannelManager getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronised first read see a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (PushChannelManager.class) {
                if (instance == null) {
                    instance = new PushChannelManager();
                }
            }
        }
        return instance;
    }

    /**
     * The order sets priority. If both MiPushChannel and OppoPushChannel report support, the Mi
     * channel is kept because it is checked first.
     */
    private List<PushProvider> createProviders() {
        List<PushProvider> providers = new ArrayList<>();
        providers.add(new MiPushChannel());
        providers.add(new OppoPushChannel());
        providers.add(new HuaweiPushChannel());
        providers.add(new VivoPushChannel());
        providers.add(new HonorPushChannel());
        return providers;
    }

    /**
     * 初始化厂商推送 SDK，并选出第一个可用的推送通道
     */
    public void init(Context context) {
        // Both SDKs are started before the loop below, so they are already initialised when the
        // candidates' isSupported checks run.
        HeytapPushManager.init(context, false);
        if (HonorPushClient.getInstance().checkSupportHonorPush(context)) {
            HonorPushClient.getInstance().init(context, false);
        }
        List<PushProvider> providers = createProviders();
        for (PushProvider p : providers) {
            if (p.isSupported(context)) {
                provider = p;
                break;
            }
        }

        LogUtils.logWithTag(TAG, "init, pushProvider: " + provider);
    }

    /**
     * 注销当前推送通道
     */
    public void unregister(Context context) {
        // This is a no-op when init found no supported vendor or was never called.
        if (provider == null) {
            return;
        }
        provider.unregister(context);
    }
}
