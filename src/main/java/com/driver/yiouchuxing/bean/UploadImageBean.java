/*
 * Bundles a tag string, a File and a tel string for one upload, with plain getters and setters.
 */
package com.driver.yiouchuxing.bean;

import java.io.File;

public class UploadImageBean {
    private String fileTag;
    private File file;
    private String tel;

    /**
     * Sets all three values at once; the File is kept by reference and nothing checks that it
     * exists.
     */
    public UploadImageBean(String fileTag, File file, String tel) {
        this.fileTag = fileTag;
        this.file = file;
        this.tel = tel;
    }

    public String getFileTag() {
        return fileTag;
    }

    public void setFileTag(String fileTag) {
        this.fileTag = fileTag;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
