/*
 * POSTs form params as one payload. getRequestBody turns the params, or a body set with
 * setJsonBody, into JSON and passes it through ApiClient.encrypt. It then replaces all form params
 * with a single data param holding the result and signs the request with that same text. File
 * parts added through addFile get their media type from the filename. setImageKey and setAudioKey
 * mark parts the server expects, and getRequestBody adds a zero-length placeholder file under each
 * such key that no existing part carries.
 */
package com.eltenor.owner.base.api.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.eltenor.owner.base.api.config.ApiClient;

import rxhttp.wrapper.entity.UpFile;

import java.io.File;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.utils.BuildUtil;

public class UploadRequest extends FormParam{

    private String jsonBody;

    private boolean imageEnabled;
    private boolean audioEnabled;

    private String imageKey;
    private String audioKey;

    public UploadRequest(String url) {
        super(url, Method.POST);
    }

    /**
     * A non-empty jsonBody wins; otherwise each form key and value goes into a JSON object, a
     * repeated key keeps its last value, and no params give "{}".
     */
    private String buildJsonBody(){
        if(TextUtils.isEmpty(jsonBody)){
            JSONObject jsonObject =new JSONObject();
            List<rxhttp.wrapper.entity.KeyValuePair> params =getKeyValuePairs();
            if(params!=null&&params.size()>0){
                for (rxhttp.wrapper.entity.KeyValuePair i:params
                     ) {
                    jsonObject.put(i.getKey(),i.getValue());
                }
            }
            return  jsonObject.toJSONString();

        }
        return jsonBody;
    }

    /**
     * Adds the file only when boo is true, so conditional files fit into one chained call.
     */
    public UploadRequest addFileIf(String paramName,File file,boolean boo){
        if(boo){
            this.addFile(paramName,file);
        }
        return this;
    }


    @Override
    public  FormParam addFile(final UpFile part) {
        File file = part.getFile();
        // Checks the file before building the body, so a missing path or a directory fails here
        // with IllegalArgumentException.
        if (!file.exists()) {
            throw new IllegalArgumentException("File '" + file.getAbsolutePath() + "' does not exist");
        } else if (!file.isFile()) {
            throw new IllegalArgumentException("File '" + file.getAbsolutePath() + "' is not a file");
        }

        MediaType mediaType=null;
        try {
            String extension = "";

            // The extension is the text after the last dot, lowercased: "Photo.JPG" gives "jpg"
            // and image/jpeg, while ".wav" or a name without a dot gives no extension and falls to
            // BuildUtil.
            int i = part.getFilename().lastIndexOf('.');
            if (i > 0) {
                extension = part.getFilename().substring(i+1  ).toLowerCase();
            }
            if("jpg".equals(extension)||"jpeg".equals(extension)){
                mediaType=MediaType.get("image/jpeg");
            }else if("wav".equals(extension)){
                mediaType=MediaType.get("audio/wav");
            }else {
                mediaType=BuildUtil.getMediaType(part.getFilename());
            }

        }catch (Exception e){
            // Any failure while reading the name falls back to BuildUtil's lookup.
            mediaType=BuildUtil.getMediaType(part.getFilename());
        }

        RequestBody body = RequestBody.create(mediaType, file);
        return addPart(MultipartBody.Part.createFormData(part.getKey(),part.getFilename() , body));
    }

    /**
     * Marks an image part as required: if no part under this key exists when the body is built,
     * getRequestBody() adds an empty file.
     */
    public UploadRequest setImageKey(String imageKey) {
        this.imageEnabled = true;
        this.imageKey = imageKey;
        return this;
    }

    public UploadRequest setAudioKey(String audioKey) {
        this.audioEnabled = true;
        this.audioKey = audioKey;
        return this;
    }

    public File getEmptyImageFile(){

        // A zero-length file in the app cache dir, created on first use and reused; ApiClient must
        // already hold the Application. A creation failure is only printed, and the file is
        // returned anyway.
        File file =new File(ApiClient.getInstance().getApplication().getCacheDir(),"empty.png");
        try{
            if(!file.exists()){
                file.createNewFile();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return file;
    }

    public File getEmptyAudioFile(){

        // Same as the image placeholder, but named empty.wav so addFile gives it audio/wav.
        File file =new File(ApiClient.getInstance().getApplication().getCacheDir(),"empty.wav");
        try{
            if(!file.exists()){
                file.createNewFile();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return file;
    }

    public UploadRequest setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
        return this;
    }

    /**
     * Order matters: the JSON is read from the form params before removeAllBody() and
     * add("data", …) run. The same encrypted text is then both the "data" param and the signed payload, so the two must
     * match.
     */
    @Override
    public RequestBody getRequestBody() {
        String json =buildJsonBody();
        String encodeJson =ApiClient.getInstance().encrypt(json);
        removeAllBody();
        //data 会使用加密数据重新赋值
        add("data",encodeJson);

        ApiClient.getInstance().applySignature(this,encodeJson);


        // Placeholders are only considered once a key was set through setImageKey or setAudioKey.
        if(imageEnabled||audioEnabled){
            boolean imageExist=false;
            boolean audioExist=false;
            if(getPartList()!=null&&getPartList().size()>0){
                String excepted="Content-Disposition";
                String value;
                for(MultipartBody.Part part:getPartList()){
                     value = part.headers().get(excepted);
                    // A part counts as present when its Content-Disposition header contains the
                    // key text, so the key "pic" also matches a part named "pic2".
                    if(value!=null&&!TextUtils.isEmpty(imageKey)&&value.contains(imageKey)){
                        imageExist=true;
                    }
                    if(value!=null&&!TextUtils.isEmpty(audioKey)&&value.contains(audioKey)){
                        audioExist=true;
                    }
                }
                // From here imageExist and audioExist mean "placeholder needed": true only when
                // the key is enabled and no part matched.
                if(imageEnabled&&imageExist==false){
                    imageExist=true;
                }else{
                    imageExist=false;
                }
                if(audioEnabled&&audioExist==false){
                    audioExist=true;
                }else{
                    audioExist=false;
                }

            }else{
                // With no parts at all, every enabled key needs a placeholder.
                imageExist=imageEnabled;
                audioExist=audioEnabled;
            }
            if(imageExist&&!TextUtils.isEmpty(imageKey)){
                //添加默认空文件
                addFile(imageKey,getEmptyImageFile());
            }
            if(audioExist&&!TextUtils.isEmpty(audioKey)){

                addFile(audioKey,getEmptyAudioFile());
            }

        }

        // Placeholders are added before super.getRequestBody() so they are included in the built
        // body.
        return super.getRequestBody();
    }

    @Override
    public HttpUrl getHttpUrl() {

        return HttpUrl.get(getSimpleUrl());
    }
}
