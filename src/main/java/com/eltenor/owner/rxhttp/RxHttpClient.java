package com.eltenor.owner.rxhttp;

import com.eltenor.owner.base.api.parser.ResponseParser;
import com.eltenor.owner.base.api.request.UploadRequest;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.Converter;

/**
 * Builder of one request: a signed POST whose params travel encrypted as the single field "data"
 * (see UploadRequest). The static entry points take a bare operation name, resolved as
 * "&lt;base URL&gt;/apis/&lt;name&gt;"; RxHttpFactory takes full paths. The as* methods return an
 * Observable that sends the request on the io scheduler when subscribed (once: building the body
 * replaces the params); asClass and asList unwrap the reply envelope with ResponseParser, asString
 * emits the raw reply text.
 */
public class RxHttpClient {

    private final UploadRequest param;

    RxHttpClient(String url) {
        param = new UploadRequest(url);
    }

    public static RxHttpClient create(String name) {
        return new RxHttpClient(RxHttpUtils.getBaseUrl() + "/apis/" + name);
    }

    public static RxHttpClient request(String name) {
        return create(name);
    }

    public static RxHttpClient postForm(String name) {
        return create(name);
    }

    public static RxHttpClient post(String name) {
        return create(name);
    }

    /** A null value is sent as "". */
    public RxHttpClient add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttpClient add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            param.add(key, value);
        }
        return this;
    }

    public RxHttpClient addIf(String key, Object value, boolean isAdd) {
        return add(key, value, isAdd);
    }

    public RxHttpClient addParam(String key, Object value) {
        return add(key, value);
    }

    public RxHttpClient addFileIf(String key, File file, boolean isAdd) {
        param.addFileIf(key, file, isAdd);
        return this;
    }

    public RxHttpClient addFile(String key, File file, boolean isAdd) {
        return addFileIf(key, file, isAdd);
    }

    public RxHttpClient addFiles(String key, List<? extends File> files) {
        param.addFiles(key, files);
        return this;
    }

    public RxHttpClient addFiles(List<? extends UpFile> files) {
        param.addFiles(files);
        return this;
    }

    /** Sends multipart/form-data even without files. */
    public RxHttpClient multipart() {
        param.setMultiForm();
        return this;
    }

    public RxHttpClient setMultiForm() {
        return multipart();
    }

    /** Key of the image parts; when none is added, an empty image goes under it. */
    public RxHttpClient markFileArray(String key) {
        param.setImageKey(key);
        return this;
    }

    public RxHttpClient filesKey(String key) {
        return markFileArray(key);
    }

    public RxHttpClient setFilesKey(String key) {
        return markFileArray(key);
    }

    /** Key of the audio part; when none is added, an empty audio file goes under it. */
    public RxHttpClient markSingleFile(String key) {
        param.setAudioKey(key);
        return this;
    }

    public RxHttpClient fileKey(String key) {
        return markSingleFile(key);
    }

    public RxHttpClient setVoiceKey(String key) {
        return markSingleFile(key);
    }

    /** JSON text sent (encrypted) instead of the added params. */
    public RxHttpClient setJsonBody(String json) {
        param.setJsonBody(json);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<T> asObject(Class<T> type) {
        return asClass(type);
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asClass(type);
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(ParameterizedTypeImpl.get(List.class, type)));
    }

    public Observable<String> asString() {
        return asParser(response -> Converter.convert(response, String.class));
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            Request request = param.buildRequest();
            try (Response response = RxHttpUtils.getOkHttpClient().newCall(request).execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }
}
