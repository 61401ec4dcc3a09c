/*
 * Shows the update dialog for an AppUpdateInfo, downloads the APK with OkHttp, and installs it
 * once the download finishes. The constructor builds an OkHttpClient wired into ProgressManager
 * and opens a CustomDialog whose UpdateDialogCallback binds the views and installs two click
 * listeners. Each click passes through OnClickAspect.aroundClick with a closure that calls back
 * into handleUpdateClick or handleCloseClick. An update click creates the call and runs
 * DownloadTask on a worker thread, while DownloadProgressListener receives ProgressManager's
 * reports for the url and drives the button. The shared flags downloadStarted and isDownloading
 * decide whether closing records an ignore and whether it cancels the call.
 */
package com.eltenor.owner.platform.update;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.platform.update.bean.AppUpdateInfo;
import com.eltenor.owner.platform.update.widget.AnimButtonLayout;
import com.eltenor.owner.platform.update.widget.AnimDownloadProgressButton;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.ThreadUtils;
import com.meltevel.community.dialog.PopTipHelper;

import org.aspectj.runtime.reflect.Factory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.aspectj.lang.JoinPoint;

/**
 * desc: APP更新处理类
 */

public class AppUpdateHandler {

    /**
     * May be null, in which case showDialog only shows a tip and no dialog appears.
     */
    AppUpdateInfo updateInfo;
    /**
     * Named from the version, so version 2.1.0 gives update-2.1.0.apk in the app's external
     * Downloads folder; it is set in showDialog before any download.
     */
    File apkFile;
    /**
     * Set when a download begins and never reset, so closing after that point does not record an
     * ignore.
     */
    boolean downloadStarted;
    /**
     * True while a download runs and cleared on finish or error, so closing cancels only a live
     * call.
     */
    boolean isDownloading;
    /**
     * Created by each startDownload call; DownloadTask executes it and the close handler may
     * cancel it.
     */
    okhttp3.Call downloadCall;

    AppCompatActivity activity;
    /**
     * When true, closing the dialog before any download stores this version as ignored.
     */
    boolean canIgnore;
    /**
     * Built through ProgressManager.with, so responses report progress to the listeners registered
     * for their url.
     */
    private OkHttpClient httpClient;
    /**
     * Latest progress seen; its id separates newer requests from older ones.
     */
    private ProgressInfo lastProgress;
    /**
     * Created and registered for the url on the first download; later retries reuse it.
     */
    private DownloadProgressListener progressListener;

    public AppUpdateHandler( AppCompatActivity activity,
                             AppUpdateInfo updateInfo,
                             boolean canIgnore) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.canIgnore = canIgnore;
        httpClient = ProgressManager.getInstance()
                .with(new OkHttpClient.Builder())
                .build();
        // The dialog is shown from the constructor, so Builder.build both creates and displays it.
        showDialog();
    }

    final void bindDialogContent( AppUpdateHandler.UpdateDialogViews views,  AppUpdateInfo updateInfo) {
        // A forced update hides the close button, which leaves the non-cancelable dialog with no
        // close action.
        if (updateInfo.isForceUpdate()) {
            views.forceUpdateTipView.setVisibility(View.VISIBLE);
            views.closeButton.setVisibility(View.GONE);
        } else {
            views.forceUpdateTipView.setVisibility(View.GONE);
            views.closeButton.setVisibility(View.VISIBLE);
        }
        views.versionNameView.setText( "v" + updateInfo.getVersionName());
        views.noteView.setText(updateInfo.getNote());
    }

    /**
     * 恢复按钮初始状态
     */
    final void resetButton( AnimButtonLayout updateButton) {
        updateButton.setEnabled(true);
        updateButton.setProgress( 0.0f);
        updateButton.setCurrentText(activity.getString(R.string.start_update));
        // State 0 goes with the start text; startDownload sets state 1 and a finished download
        // sets state 2.
        updateButton.setState(0);
        updateButton.setTextSize (DensityUtils.dp2px(15.0f));
    }

    private void showDialog() {
        // Without update info there is nothing to show, so the handler stays inert.
        if(updateInfo == null){
            PopTipHelper.showPopTip("获取更新信息无效");
            return;
        }
        apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-" + updateInfo.getVersionName() + ".apk");
        // The dialog is not cancelable, so closing goes through the close button's handler, which
        // is also where an ignore is recorded.
        CustomDialog.build(new AppUpdateHandler.UpdateDialogCallback(this, R.layout.dialog_app_update))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .setMaskColor(Color.parseColor("#8D000000"))
                .show();
    }

    /**
     * 开始下载
     */
    final void startDownload( String url,  View button) {
        // Set before the button type check, so even an unrecognized view blocks a later ignore.
        downloadStarted = true;

        AnimDownloadProgressButton downloadButton = null;
        // The click comes from the AnimButtonLayout, whose first child is taken as the progress
        // button; any other view type ends the call without downloading.
        if (button instanceof AnimDownloadProgressButton) {
            downloadButton = (AnimDownloadProgressButton) button;
        } else if (button instanceof AnimButtonLayout) {
            downloadButton = (AnimDownloadProgressButton) ((ViewGroup) button).getChildAt(0);
        }
        if (downloadButton == null) {
            return;
        }

        isDownloading = true;

        downloadButton.setState(1);
        // The listener stays bound to the first button and url, and a retry with the same url
        // reuses it.
        if (progressListener == null) {
            progressListener = new DownloadProgressListener(downloadButton);
            ProgressManager.getInstance().addResponseListener(url, progressListener);
        }

        Request request = new Request.Builder().url(url).build();
        // The call is stored before the task starts, so DownloadTask and the close handler work on
        // the same call.
        downloadCall = httpClient.newCall(request);
        ThreadUtils.execute(new AppUpdateHandler.DownloadTask(this, url, downloadButton));
    }

    /**
     * Looks up the dialog's views by id once per bind.
     */
    static class UpdateDialogViews {
        TextView versionNameView;
        TextView noteView;
        AnimButtonLayout updateButton;
        TextView forceUpdateTipView;
        ImageView closeButton;

        UpdateDialogViews(View view) {
            versionNameView = view.findViewById(R.id.versionName);
            noteView = view.findViewById(R.id.note);
            updateButton = view.findViewById(R.id.update);
            forceUpdateTipView = view.findViewById(R.id.forceUpdateTip);
            closeButton = view.findViewById(R.id.close);
        }
    }

    /**
     * Binds the dialog_app_update content when the dialog is shown and links its buttons back to
     * the handler.
     */
    static class UpdateDialogCallback extends OnBindView<CustomDialog> {
        final AppUpdateHandler handler;

        UpdateDialogCallback(AppUpdateHandler handler, int layoutId) {
            super(layoutId);
            this.handler = handler;
        }

        @Override
        public void onBind( CustomDialog dialog,  View rootView) {
            AppUpdateHandler.UpdateDialogViews views = new AppUpdateHandler.UpdateDialogViews(rootView);
            // The button is reset before content is bound, so a fresh bind starts from the start
            // text and zero progress.
            handler.resetButton( views.updateButton);
            handler.bindDialogContent(views, handler.updateInfo);
            rootView.findViewById(R.id.update)
                    .setOnClickListener( new UpdateDialogCallback.UpdateClickListener( this));
            rootView.findViewById(R.id.close)
                    .setOnClickListener( new UpdateDialogCallback.CloseClickListener( this, dialog));

        }

        /**
         * Routes update clicks through OnClickAspect, which decides whether handleUpdateClick
         * runs.
         */
        static class UpdateClickListener implements View.OnClickListener {
            private static JoinPoint.StaticPart ajc$tjp_0 = null;
            final UpdateDialogCallback callback;

            static {
                initStaticPart();
            }

            UpdateClickListener( UpdateDialogCallback callback) {
                this.callback = callback;
            }

            /**
             * Builds the static join point that describes onClick once per class load; every click
             * reuses it.
             */
            private static void initStaticPart() {
                Factory factory = new Factory("AppUpdateHandler.java", UpdateClickListener.class);
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.eltenor.owner.platform.update.AppUpdateHandler$1$1",
                                "android.view.View", "view", "", "void"), 70);
            }

            @Override
            public void onClick( View v) {
                try {
                    org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                    OnClickAspect aspect = OnClickAspect.getInstance();
                    // Packed in the order that UpdateClickClosure.run reads back: listener at
                    // index 0, view at 1, join point at 2.
                    Object[] state = new Object[]{this, v, joinPoint};
                    aspect.aroundClick(new UpdateClickClosure(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // rethrow lets any Throwable from the aspect leave onClick without being
                    // wrapped.
                    throw rethrow(throwable);
                }
            }

            static void handleUpdateClick( UpdateDialogCallback.UpdateClickListener clickListener,  View v,  org.aspectj.lang.JoinPoint cpb) {
                // Disabling the view first keeps repeated taps from starting a second download.
                v.setEnabled(false);
                clickListener.callback.handler.startDownload(clickListener.callback.handler.updateInfo.getUrl(), v);
            }

            // 不包装，直接抛出原异常
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Uses the same aspect routing as UpdateClickListener, ending in handleCloseClick.
         */
        static class CloseClickListener implements View.OnClickListener {
            private static JoinPoint.StaticPart ajc$tjp_0 = null;
            final UpdateDialogCallback callback;
            final CustomDialog dialog;

            static {
                initStaticPart();
            }

            CloseClickListener( UpdateDialogCallback callback,  CustomDialog dialog) {
                this.callback = callback;
                this.dialog = dialog;
            }

            private static void initStaticPart() {
                Factory factory = new Factory("AppUpdateHandler.java", CloseClickListener.class);
                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.eltenor.owner.platform.update.AppUpdateHandler$1$2",
                                "android.view.View", "view", "", "void"), 78);
            }

            @Override
            public void onClick( View v) {
                try {
                    org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                    OnClickAspect aspect = OnClickAspect.getInstance();
                    Object[] state = new Object[]{this, v, joinPoint};
                    aspect.aroundClick(new CloseClickClosure(state).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            static void handleCloseClick( CloseClickListener clickListener,   View v, org.aspectj.lang.JoinPoint cpb) {
                AppUpdateHandler handler = clickListener.callback.handler;

                // An ignore is recorded only if no download was ever started and the dialog came
                // from a silent check, in which case the version name is stored with an expiry.
                if (!handler.downloadStarted && handler.canIgnore) {
                    new IgnoreVersionStore().ignoreVersion(handler.updateInfo.getVersionName());
                }
                if (handler.isDownloading) {
                    // Cancelling makes the blocking execute in DownloadTask fail, which sends it
                    // to that method's catch block.
                    handler.downloadCall.cancel();
                }
                clickListener.dialog.dismiss();
            }

            // 不包装，直接抛出原异常
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Runs the blocking download off the main thread and writes the body to apkFile; progress and
     * completion reach the UI through ProgressManager, not through onSuccess.
     */
    static class DownloadTask extends ThreadUtils.SimpleTask<Boolean> {
        final AppUpdateHandler handler;
        final String url;
        final AnimDownloadProgressButton button;

        DownloadTask( AppUpdateHandler handler,
                      String url,
                      AnimDownloadProgressButton button) {
            this.handler = handler;
            this.url = url;
            this.button = button;
        }

        @Override
        public void onFail(Throwable throwable) {
            // UI changes are posted to the main thread because this callback may run elsewhere.
            handler.isDownloading = false;
            ThreadUtils.runOnUiThread(new AppUpdateHandler.DownloadTask.DownloadFailedRunnable(this));
        }

        @Override
        public Boolean doInBackground() {
            okhttp3.ResponseBody body = null;
            FileOutputStream fileOutputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                // execute blocks this worker thread on the call created in startDownload.
                okhttp3.Response response = handler.downloadCall.execute();
                body = response.body();
                // A response outside the 2xx range becomes an exception, so it takes the same
                // error path as a network failure.
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("Unexpected response code " + response.code());
                }
                InputStream inputStream = body.byteStream();
                fileOutputStream = new FileOutputStream(handler.apkFile);
                bufferedInputStream = new BufferedInputStream(inputStream);
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[1024];
                int read;
                while ((read = bufferedInputStream.read(buf)) != -1) {
                    fileOutputStream.write(buf, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                bufferedInputStream.close();
                inputStream.close();
            } catch (Exception e) {
                // Errors are reported to ProgressManager for this url, which calls the listener's
                // onError to reset the button.
                ProgressManager.getInstance().notifyOnErorr(url, e);
            } finally {
                // These close calls cover the paths that leave the try early; closing an already
                // closed stream again is harmless.
                closeQuietly(fileOutputStream);
                closeQuietly(bufferedInputStream);
                closeQuietly(body);
            }
            return true;
        }

        /**
         * Ignores null and close failures, so cleanup cannot replace the outcome of the download.
         */
        private static void closeQuietly(java.io.Closeable closeable) {
            if (closeable == null) {
                return;
            }
            try {
                closeable.close();
            } catch (java.io.IOException ignored) {
            }
        }

        @Override
        public void onSuccess(Boolean result) {

        }

        /**
         * Shows a failure tip and returns the button to its start state, as resetButton does but
         * without changing the text size.
         */
        static class DownloadFailedRunnable implements Runnable {
            final AppUpdateHandler.DownloadTask task;

            DownloadFailedRunnable(AppUpdateHandler.DownloadTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                PopTipHelper.showPopTip("下载失败");
                task.button.setEnabled(true);
                task.button.setProgress( 0.0f);
                task.button.setCurrentText(task.handler.activity.getString(R.string.start_update));
                task.button.setState(0);
            }
        }
    }

    /**
     * As an inner class, it reads and writes the handler's lastProgress, isDownloading and apkFile
     * directly.
     */
    private class DownloadProgressListener implements ProgressListener {
        private AnimDownloadProgressButton button;

        public DownloadProgressListener(AnimDownloadProgressButton button) {
            this.button = button;
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {
            // The first update seeds lastProgress, giving the id comparisons below a baseline.
            if (lastProgress == null) {
                lastProgress = progressInfo;
            }
            // For example, with lastProgress at id 5, an update carrying id 4 returns here unused.
            if (progressInfo.getId() < lastProgress.getId()) {
                // 忽略旧请求的进度
                return;
            }
            if (progressInfo.getId() > lastProgress.getId()) {
                // 切换到新的请求
                lastProgress = progressInfo;
            }

            int percent = lastProgress.getPercent();
            button.setProgressText( "",percent);

            // On finish the flag is cleared so closing no longer cancels, and the saved apkFile is
            // handed to the installer.
            if (lastProgress.isFinish()) {
                isDownloading = false;
                button.setState(2);
                button.setCurrentText( "安装中");
                AppUtils.installApp(apkFile);
            }
        }

        @Override
        public void onError(long l, Exception e) {
            // onError may arrive off the main thread, so the button reset is posted to the UI
            // thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isDownloading = false;
                    button.setEnabled(true);
                    button.setProgress( 0.0f);
                    button.setCurrentText( activity.getString(R.string.start_update));
                    button.setState(0);
                }
            });
        }
    }

    /**
     * Collects the activity, update info and silent flag; build creates the handler, which shows
     * its dialog at once.
     */
    public static class Builder {
        private AppCompatActivity activity;

        private AppUpdateInfo updateInfo;
        private boolean silent;

        public Builder( AppCompatActivity activity) {
            this.activity = activity;
        }

        public AppUpdateHandler build() {
            // silent is passed as canIgnore.
            return new AppUpdateHandler(activity, updateInfo, silent);
        }

        public AppUpdateHandler.Builder setUpdateInfo( AppUpdateInfo updateInfo) {
            this.updateInfo = updateInfo;
            return this;
        }

        public AppUpdateHandler.Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }
    }
}
