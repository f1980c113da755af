package com.lordevo.environment.bean;

import java.io.Serializable;

/**
 * One uploaded or attached file. ossName is its address on the server; path the local file it was
 * uploaded from. fileType 1 is a picture and 2 a video (other screens use further values for their
 * own slots). position is the slot index a screen uploads into.
 */
public class UploadFileInfo implements Serializable {

    private String name;
    private String fileName;
    private String ossName;
    private String path;
    private int fileType;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOssName() {
        return ossName;
    }

    public void setOssName(String ossName) {
        this.ossName = ossName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
