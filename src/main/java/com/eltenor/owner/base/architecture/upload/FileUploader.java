/*
 * Sends POST requests through RxHttpClient and hands either the response body string or a wrapped
 * error to a ResponseCallback on the Android main thread. File uploads go through
 * prepareAndUpload, which numbers the items and replaces missing files with an empty placeholder.
 * It sends images marked for compression through ImageCompressor first, then calls uploadFiles to
 * turn each item into an UpFile part. Before the callback sees a response, the body is parsed as
 * ResponseResult so ResponseParser.expireTokenIfNeeded can inspect its status code. The class is
 * reached through a singleton created on first use.
 */
package com.eltenor.owner.base.architecture.upload;

import android.content.Context;

import com.eltenor.owner.base.api.parser.ResponseParser;
import com.eltenor.owner.base.api.response.ResponseResult;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.transfer.item.MultipartBody;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.google.gson.Gson;
import com.meltevel.community.common.util.AppContextUtil;
import com.meltevel.community.common.util.FileUtils;
import com.meltevel.community.common.util.ImageCompressor;
import com.meltevel.community.common.util.StringUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.UpFile;

@Deprecated
public class FileUploader {
    private FileUploader() {

    }

    /**
     * Parses the body with Gson and returns what expireTokenIfNeeded returns for the status code.
     * A body that fails to parse, or that parses to null (for example an empty string), gives
     * false.
     */
    private boolean isSuccessResponse(String response) {
        try {
            ResponseResult processResult = new Gson().fromJson(response, ResponseResult.class);
            if (processResult != null) {
                return ResponseParser.expireTokenIfNeeded(processResult.getStatusCode());
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Creates a zero-length placeholder in the cache directory: empty.png for image items,
     * empty.wav for audio items. Every call for the same type reuses the same path. Any other
     * type, or an exception while creating the file, returns null, and prepareAndUpload then skips
     * the item.
     */
    private File createEmptyFile(Context app, MultipartBody multipartBody) {
        try {
            if (multipartBody.isImage()) {
                File filesDir = new File(app.getCacheDir(), "empty.png");
                FileUtils.createFile(filesDir);
                return filesDir;
            } else if (multipartBody.isAudio()) {
                File filesDir = new File(app.getCacheDir(), "empty.wav");
                FileUtils.createFile(filesDir);
                return filesDir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static FileUploader getInstance() {
        if (instance == null) {
            synchronized (FileUploader.class) {
                if (instance == null) {
                    instance = new FileUploader();
                }
            }
        }

        return instance;
    }

    /**
     * Runs the status check for its effect on the token, then passes the raw body on unchanged.
     * The throws clause lets RxJava's consumer lambdas call it directly.
     */
    private void handleSuccess(ResponseCallback callback, String rs) throws Throwable {
        isSuccessResponse(rs);

        if (callback != null) {
            callback.onSuccess(rs);
        }
    }

    /**
     * Behaves the same as handleSuccess: the status check comes first, then the raw body goes to
     * the callback if one is set.
     */
    private void handleResponse(final ResponseCallback callback, String rs) throws Throwable {
        isSuccessResponse(rs);
        if (callback != null) {
            callback.onSuccess(rs);
        }
    }

    /**
     * Builds one part per non-null item. The item's key becomes the form field name, and the last
     * segment of its path becomes the file name. A null or empty list produces no parts, but the
     * request is still sent.
     */
    private void uploadFiles(String url,
                             String requestId,
                             List<MultipartBody> multipartBodyList,
                             final ResponseCallback responseCallback) {
        final List<UpFile> partList = new ArrayList<>();
        if (multipartBodyList != null) {
            for (MultipartBody multipartBody : multipartBodyList) {
                if (multipartBody == null) {
                    continue;
                }
                File mediaFile = new File(multipartBody.getPath());
                UpFile multiPart = new UpFile(multipartBody.getKey(), multipartBody.getPath());
                multiPart.setFilename(mediaFile.getName());
                partList.add(multiPart);
            }
        }
        // Results and errors are both delivered on the main thread. Errors are wrapped in an
        // Exception that keeps the original message and cause. With a null callback, both outcomes
        // are dropped.
        RxHttpClient.post(url)
                .setJsonBody(requestId)
                .addFiles(partList)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    handleResponse(responseCallback, rs);
                }, throwable -> {
                    if (responseCallback != null) {
                        responseCallback.onFailure(new Exception(throwable.getMessage(), throwable));
                    }
                });
    }

    /**
     * Sends requestId as the JSON body with no file parts. The response goes through the same
     * status check before it reaches the callback.
     */
    public void postData(String url, String requestId, final ResponseCallback responseCallback) {
        RxHttpClient.post(url)
                .setJsonBody(requestId)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    handleSuccess(responseCallback, rs);
                }, throwable -> {
                    if (responseCallback != null) {
                        responseCallback.onFailure(new Exception(throwable.getMessage(), throwable));
                    }
                });
    }

    /**
     * The item is wrapped in a one-element list. It must be non-null, because prepareAndUpload
     * calls methods on every entry.
     */
    public void uploadFile(String url,
                           String requestId,
                           final MultipartBody multipartBody,
                           final ResponseCallback responseCallback) {
        List<MultipartBody> list = new ArrayList<>();
        list.add(multipartBody);
        prepareAndUpload(url, requestId, list, responseCallback);
    }

    public void prepareAndUpload(String url,
                                 String requestId,
                                 List<MultipartBody> items,
                                 final ResponseCallback responseCallback) {
        // With nothing to prepare, the request is sent straight away; uploadFiles accepts a null
        // list.
        if (items == null || items.isEmpty()) {
            uploadFiles(url, requestId, items, responseCallback);
            return;
        }
        final List<MultipartBody> failedItems = new ArrayList<>();
        // Indexes start at 1 and follow list order, so three items get 1, 2 and 3. Items skipped
        // later in the loop still receive their index.
        int pos = 1;
        for (MultipartBody i : items) {
            i.setIndex(pos);
            pos++;

            File file = null;
            boolean isEmpty = false;
            file = new File(i.getPath());
            // A blank path or a file that does not exist is replaced by a placeholder. isEmpty
            // marks it so that the placeholder image is never sent for compression.
            if (StringUtils2.isEmpty(i.getPath())
                    || !file.exists()) {
                file = createEmptyFile(AppContextUtil.getContext(), i);
                isEmpty = true;
            }
            // A skipped item stays in items with its old path, so uploadFiles still adds a part
            // for it.
            if (file == null) {
                continue;
            }
            if (i.isImage()) {
                // Images that need compression and have a real file are collected here with their
                // original path; their path is set after compression instead.
                if (i.needCompress() && !isEmpty) {
                    // images that are compressed before the upload
                    failedItems.add(i);
                    continue;
                }
                // The item now points at the absolute path of either its own file or the
                // placeholder.
                i.setPath(file.getAbsolutePath());
            } else {
                //非图片文件
                i.setPath(file.getAbsolutePath());
            }
        }
        // The files are handed to the compressor in the same order as failedItems, so the results
        // can be matched to items by position.
        if (failedItems.size() > 0) {
            ArrayList<File> files = new ArrayList<>();
            for (MultipartBody i : failedItems) {
                files.add(new File(i.getPath()));
            }
            new ImageCompressor(AppContextUtil.getContext(), AppConfig.getAppLogo(),
                    new ImageCompressor.CompressListener() {
                        @Override
                        public void onSuccess(ArrayList<File> files) {
                            for (int i = 0; i < files.size(); i++) {
                                // Result i is matched to failedItems entry i, so the listener must
                                // return no more files than there are entries. setPath changes the
                                // same objects held in items, which means the upload sends the
                                // compressed files.
                                failedItems.get(i).setPath(files.get(i).getAbsolutePath());
                            }
                            for (MultipartBody i : failedItems) {
                                int index = items.indexOf(i.getId());
                                if (index != -1) {
                                    items.set(index, i);
                                }
                            }

                            uploadFiles(url, requestId, items, responseCallback);
                        }

                        @Override
                        public void onFailure() {
                            if (responseCallback != null) {
                                // When compression fails, the callback receives an Exception with
                                // a fixed message and nothing is uploaded.
                                responseCallback.onFailure(new Exception("处理失败"));
                            }
                        }
                    }).compress(files);
        } else {
            // No item needed compression, so the prepared list is uploaded immediately.
            uploadFiles(url, requestId, items, responseCallback);
        }
    }


    private static FileUploader instance;
}
