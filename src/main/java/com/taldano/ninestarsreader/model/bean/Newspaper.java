package com.taldano.ninestarsreader.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A newspaper in a list, or one of its issues in detail: latestDay is "yyyy-MM-dd", next and
 * previous are the dates of the neighbouring issues, pid is the id the bookshelf keeps.
 */
public class Newspaper {

    private String paperId;
    private String paperName;
    private String latestPagePicUri;
    private String latestDay;
    private String logopath;
    private String issue; // 国内刊号
    private String organizer; // 主办单位
    private String next;
    private String previous;
    private String pid;
    @SerializedName("items")
    private List<NewsTitle> list; // 版面

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getLatestPagePicUri() {
        return latestPagePicUri;
    }

    public String getLatestDay() {
        return latestDay;
    }

    public String getLogopath() {
        return logopath;
    }

    public String getIssue() {
        return issue;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public String getPid() {
        return pid;
    }

    public List<NewsTitle> getList() {
        return list;
    }
}
