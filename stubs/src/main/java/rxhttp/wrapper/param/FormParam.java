/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody.Part;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.utils.BuildUtil;

/**
 * A request with form parameters: sent as application/x-www-form-urlencoded, or as
 * multipart/form-data once a file part is added or {@link #setMultiForm()} is called.
 */
public class FormParam {

    private final String url;
    private final Method method;
    private final Headers.Builder headersBuilder = new Headers.Builder();

    private boolean isMultiForm;
    private List<Part> mPartList;
    private List<KeyValuePair> mKeyValuePairs;

    public FormParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    /** A null value is sent as "". */
    public FormParam add(String key, Object value) {
        if (value == null) value = "";
        if (mKeyValuePairs == null) mKeyValuePairs = new ArrayList<>();
        mKeyValuePairs.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam removeAllBody() {
        if (mKeyValuePairs != null) mKeyValuePairs.clear();
        return this;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return mKeyValuePairs;
    }

    public FormParam addFile(String key, File file) {
        return addFile(new UpFile(key, file));
    }

    public FormParam addFiles(String key, List<? extends File> fileList) {
        for (File file : fileList) {
            addFile(new UpFile(key, file));
        }
        return this;
    }

    public FormParam addFiles(List<? extends UpFile> upFileList) {
        for (UpFile upFile : upFileList) {
            addFile(upFile);
        }
        return this;
    }

    public FormParam addFile(UpFile upFile) {
        RequestBody body = RequestBody.create(BuildUtil.getMediaType(upFile.getFilename()),
                upFile.getFile());
        return addPart(Part.createFormData(upFile.getKey(), upFile.getFilename(), body));
    }

    public FormParam addPart(Part part) {
        if (mPartList == null) {
            isMultiForm = true;
            mPartList = new ArrayList<>();
        }
        mPartList.add(part);
        return this;
    }

    public List<Part> getPartList() {
        return mPartList;
    }

    public FormParam setMultiForm() {
        isMultiForm = true;
        return this;
    }

    public FormParam addHeader(String key, String value) {
        headersBuilder.add(key, value);
        return this;
    }

    public FormParam addAllHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            addHeader(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public Headers getHeaders() {
        return headersBuilder.build();
    }

    /** The url as given, without query parameters. */
    public String getSimpleUrl() {
        return url;
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    public RequestBody getRequestBody() {
        if (isMultiForm) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (mKeyValuePairs != null) {
                for (KeyValuePair pair : mKeyValuePairs) {
                    builder.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
                }
            }
            if (mPartList != null) {
                for (Part part : mPartList) {
                    builder.addPart(part);
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (mKeyValuePairs != null) {
            for (KeyValuePair pair : mKeyValuePairs) {
                builder.add(pair.getKey(), String.valueOf(pair.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * The body is built before the headers are read, so headers that building the body adds
     * (e.g. a signature over the body) are sent too.
     */
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(getHttpUrl());
        RequestBody body = getRequestBody();
        return builder.method(method.name(), body).headers(getHeaders()).build();
    }
}
