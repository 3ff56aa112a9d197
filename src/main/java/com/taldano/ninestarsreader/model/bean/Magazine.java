/*
 * Serializable bean holding a magazine's name, issue details, local image paths, latest issue date
 * and publication period, plus a past-issues response object. All fields are plain properties,
 * with no validation or derived values.
 */
package com.taldano.ninestarsreader.model.bean;

import com.taldano.ninestarsreader.model.response.MagazinePastResponse;

import java.io.Serializable;

public class Magazine implements Serializable {

    private  String title; //名称
    private  String press; // 第几期
    private  String localPic;  // 本地大图片
    private  String localSmallPic; // 本地小图片
    private  String brandId;
    private  String num; // 期数
    private  String lastDate; // 最新一期的日期
    /**
     * Java serialization writes this whole response together with the magazine, so
     * MagazinePastResponse must also be Serializable, or writing a Magazine fails.
     */
    private  MagazinePastResponse objResult;
    private  String period; // 刊期(周刊，月刊之类的)

    /**
     * Every getter and setter returns or stores its field unchanged; null stays null.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getLocalSmallPic() {
        return localSmallPic;
    }

    public void setLocalSmallPic(String localSmallPic) {
        this.localSmallPic = localSmallPic;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLocalPic() {
        return localPic;
    }

    public void setLocalPic(String localPic) {
        this.localPic = localPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public MagazinePastResponse getObjResult() {
        return objResult;
    }

    public void setObjResult(MagazinePastResponse objResult) {
        this.objResult = objResult;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
