package com.eltenor.owner.platform.update.api;

import com.eltenor.owner.rxhttp.RxHttpClient;
import com.meltevel.community.common.util.AppUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks the server whether a newer Android version of the app is out.
 */
public class UpdateApi {

    /**
     * The newest version. url is empty when there is nothing to update; a normal update is only
     * offered when the user checks by hand, a forced one cannot be skipped.
     */
    public static class VersionInfo {
        private String ver;
        private String content;
        private String url;
        private boolean forceUpdate;
        private boolean normalUpdate;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public boolean isNormalUpdate() {
            return normalUpdate;
        }

        public void setNormalUpdate(boolean normalUpdate) {
            this.normalUpdate = normalUpdate;
        }
    }

    /**
     * platform 1 is Android, as in uploadAppVer.
     */
    public static Observable<VersionInfo> checkVersion() {
        return RxHttpClient.create("checkVersion")
                .add("platform", 1)
                .add("version", AppUtils.getAppVersionName())
                .asClass(VersionInfo.class);
    }
}
