/*
 * Stand-in for RxHttp 2.x (not served here). Only the members the app calls, under their real
 * names.
 */
package rxhttp.wrapper.entity;

import java.io.File;

/** A file to upload as the form part named key; the file name defaults to the file's own name. */
public class UpFile {

    private final String key;
    private final File file;
    private String filename;

    public UpFile(String key, String path) {
        this(key, new File(path));
    }

    public UpFile(String key, File file) {
        this.key = key;
        this.file = file;
        this.filename = file.getName();
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
