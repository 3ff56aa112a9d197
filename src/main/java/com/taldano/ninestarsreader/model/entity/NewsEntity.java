/*
 * Describes a paged request for news items within one paper. It stores list paging, paper id,
 * paper date and a page number inside that paper, and getObservable hands all five to
 * HttpServiceUtil.getNewsList.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class NewsEntity extends BaseEntity {
    private Subscriber subscriber;

    private String pageIndex;
    private String pageSize;
    private String paperId;
    private String paperDate;
    private String paperPageIndex;

    public NewsEntity(Subscriber subscriber, String pageIndex, String pageSize, String paperId, String paperDate, String paperPageIndex) {
        this.subscriber = subscriber;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.paperId = paperId;
        this.paperDate = paperDate;
        this.paperPageIndex = paperPageIndex;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        // Arguments go out in constructor order: list page index, list page size, paper id, paper
        // date, then the page within the paper.
        return methods.getNewsList(pageIndex,pageSize,paperId,paperDate,paperPageIndex);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
