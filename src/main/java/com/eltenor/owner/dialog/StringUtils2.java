package com.eltenor.owner.dialog;

import java.io.File;

public class StringUtils2 {

    /**
     * A path is valid when it is not empty and names an existing file.
     */
    public static boolean isValidPath(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }
}
