/*
 * Handles the registered user's profile and face images. It reads and updates the profile, uploads
 * a face picture for a project and room, and deletes face images either unscoped or for one
 * project, room and person.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.UploadFaceResult;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import java.io.File;
import io.reactivex.rxjava3.core.Observable;

public class UserApi {

    /**
     * Sends "deletePFaceImg" with no parameters, while deleteFaceImageByPunit calls the same
     * endpoint with project, room and person ids.
     */
    public static Observable<String> deleteFaceImage(LifecycleOwner owner) {
        return RxHttpClient.create("deletePFaceImg")
                .asClass(String.class);
    }

    public static Observable<String> deleteFaceImageByPunit(LifecycleOwner owner, Long punitId, Long roomId, Long accId) {
        return RxHttpClient.create("deletePFaceImg")
                .add("punitId", punitId)
                .add("burId", roomId)
                .add("peopleId", accId)
                .asClass(String.class);
    }

    // 获取注册用户信息
    public static Observable<User> getRegUserInfo(LifecycleOwner owner) {
        // Takes no parameters and decodes the reply straight into the User entity.
        return RxHttpClient.create("getRegUserInfoById")
                .asClass(User.class);
    }

    // 更新用户信息
    public static Observable<UploadFaceResult> updateRegUserInfo(LifecycleOwner owner, String name, String nickName, String gender, File avatar, File faceImg) {
        // Each file part is added only when its file is non-null, so a profile update without a
        // new avatar or face still goes out. The text fields are added on every call, after
        // multipart is switched on.
        return RxHttpClient.create("updateRegUserInfo")
                .addFileIf("head", avatar, avatar != null)
                .addFileIf("face", faceImg, faceImg != null)
                .multipart()
                .add("realName", name)
                .add("nickName", nickName)
                .add("gender", gender)
                .asClass(UploadFaceResult.class);
    }

    // 上传人脸图片
    public static Observable<UploadFaceResult> uploadFacePic(LifecycleOwner owner, Long punitId, Long roomId, Long accId, Integer accType, File faceImg) {
        // When faceImg is null, the file part is skipped, but the request still goes out with the
        // ids and idType.
        return RxHttpFactory.create("app/personal/uploadFacePicV2")
                .addFileIf("file", faceImg, faceImg != null)
                .multipart()
                .add("punitId", punitId)
                .add("burId", roomId)
                .add("peopleId", accId)
                .add("idType", accType)
                .asClass(UploadFaceResult.class);
    }
}
