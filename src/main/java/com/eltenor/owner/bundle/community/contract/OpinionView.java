/*
 * A single action that submits an opinion with its text fields, a voice file and image files. It
 * extends no base interface.
 */
package com.eltenor.owner.bundle.community.contract;

import java.io.File;
import java.util.List;

public interface OpinionView {
    void submitOpinion(int busType, String title, String content, String phone, String address, String locDesc, File voiceFile, List<File> inputImages);
}
