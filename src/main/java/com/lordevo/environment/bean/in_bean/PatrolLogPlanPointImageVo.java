/*
 * Holds one image attached to a patrol log point. Fields such as id, name, ossName, url, pointId,
 * shiftId and unusual sit alongside imagePath, shootUrl, imageId, similarity and two boolean
 * flags, isClickDelete and isShowChild, both starting false. All values are stored as given and no
 * link is kept between url, imagePath and shootUrl, so setting one never updates another.
 */
package com.lordevo.environment.bean.in_bean;

import java.io.Serializable;

public class PatrolLogPlanPointImageVo implements Serializable {

    private String id;
    private String name;
    private String ossName;
    private String url;
    private String pointId;
    private String shiftId;
    private int unusual;
    /**
     * Separate from url and shootUrl, and no getter here falls back from one to another, so a
     * caller choosing which path to load must pick among them itself.
     */
    private String imagePath;

    private boolean isClickDelete=false;
    private String shootUrl; //相机拍摄图片的路径
    private String imageId;
    /**
     * Kept as a String, so any numeric comparison needs the caller to parse it and to handle null
     * or non-numeric text.
     */
    private String similarity;  //相似度
    private boolean isShowChild=false;

    public String getId() {
        return id;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getOssName() {
        return ossName;
    }

    public String getPointId() {
        return pointId;
    }

    public String getShiftId() {
        return shiftId;
    }

    public String getShootUrl() {
        return shootUrl;
    }

    public String getSimilarity() {
        return similarity;
    }

    public int getUnusual() {
        return unusual;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClickDelete() {
        return isClickDelete;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setClickDelete(boolean clickDelete) {
        isClickDelete = clickDelete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOssName(String ossName) {
        this.ossName = ossName;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setShootUrl(String shootUrl) {
        this.shootUrl = shootUrl;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only id, name, ossName, url, unusual and imagePath. shootUrl, imageId, similarity,
     * pointId, shiftId and both flags do not appear, so two objects that differ only in those
     * fields print the same.
     */
    @Override
    public String toString() {
        return "PatrolLogPlanPointImageVo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", ossName='" + ossName + '\'' +
                ", url='" + url + '\'' +
                ", unusual='" + unusual + '\'' +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }
}
