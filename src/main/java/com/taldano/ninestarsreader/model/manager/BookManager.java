/*
 * Sends book-related requests, plus some for comments, history and sync, through one shared
 * HttpManager. Each public method builds a new request entity from its arguments, wraps the
 * caller's HttpListener in a fresh HttpSubscriber, and passes that entity to doHttpDeal. Every
 * method returns void, so whatever a request produces can reach the caller only through the
 * listener handed in. The class is a lazily created singleton reached through getInstance. Its
 * only state is the HttpManager reference and an int length that callers read and write directly.
 */
package com.taldano.ninestarsreader.model.manager;

import com.taldano.ninestarsreader.model.entity.AddAccessRecodeEntity;
import com.taldano.ninestarsreader.model.entity.AddBroseHistoryEntity;
import com.taldano.ninestarsreader.model.entity.AddScanNumberEntity;
import com.taldano.ninestarsreader.model.entity.BannerEntity;
import com.taldano.ninestarsreader.model.entity.BookDetailEntity;
import com.taldano.ninestarsreader.model.entity.BookHitsSortEntity;
import com.taldano.ninestarsreader.model.entity.BookListEntity;
import com.taldano.ninestarsreader.model.entity.BookNumberEntity;
import com.taldano.ninestarsreader.model.entity.BookRecommendEntity;
import com.taldano.ninestarsreader.model.entity.BookSelfEntity;
import com.taldano.ninestarsreader.model.entity.Book_AddBooKSelfEntity;
import com.taldano.ninestarsreader.model.entity.Book_deleteEntity;
import com.taldano.ninestarsreader.model.entity.ClearHistoryEntity;
import com.taldano.ninestarsreader.model.entity.CommentEntity;
import com.taldano.ninestarsreader.model.entity.HistoryEntity;
import com.taldano.ninestarsreader.model.entity.HotBookEntity;
import com.taldano.ninestarsreader.model.entity.HotWordsEntity;
import com.taldano.ninestarsreader.model.entity.MagazineTypeEntity;
import com.taldano.ninestarsreader.model.entity.OldBookEntity;
import com.taldano.ninestarsreader.model.entity.RandomBookEntity;
import com.taldano.ninestarsreader.model.entity.ReadBookEntity;
import com.taldano.ninestarsreader.model.entity.SendCommentEntity;
import com.taldano.ninestarsreader.model.entity.SyncNetEntity;
import com.taldano.ninestarsreader.model.entity.ZanEntity;
import com.taldano.ninestarsreader.model.http.HttpManager;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.subscribe.HttpSubscriber;

/**
 * 图书相关请求业务逻辑
 *
 *
 */

public class BookManager {
    /**
     * Fetched once when the singleton is built, so every request from this class goes through the
     * same HttpManager instance.
     */
    HttpManager httpManager = HttpManager.getInstance();

    /**
     * Private so that the holder class is the only place an instance is created.
     */
    private BookManager() {
    }

    /**
     * Nothing in this class reads length itself. Because the object is a singleton, a value set by
     * one caller is what every other caller sees.
     */
    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    private int length;

    /**
     * Returns the holder's instance. The JVM initializes BookManagerHolder only on the first call
     * here, so the object is created lazily and only once.
     */
    public static final BookManager getInstance() {
        return BookManagerHolder.INSTANCE;
    }


    /**
     * The entity is always built with the fixed strings "1" and "10" after type, so callers cannot
     * vary those two values.
     */
    public void getBanner(HttpListener listener, String type) {
        BannerEntity bannerEntity = new BannerEntity(new HttpSubscriber(listener), type, "1", "10");
        httpManager.doHttpDeal(bannerEntity);
    }

    /**
     * The method takes organizationId first, but the constructor receives it last, after type.
     * Keep this order in step with BookRecommendEntity's parameters when editing.
     */
    public void getRecommend(HttpListener listener, String organizationId, String pageIndex, String pageSize, String type) {
        BookRecommendEntity bookRecommendEntity = new BookRecommendEntity(new HttpSubscriber(listener), pageIndex, pageSize, type, organizationId);
        httpManager.doHttpDeal(bookRecommendEntity);
    }


    public void getComment(HttpListener listener, String resourceType, String resourceId, String pageIndex, String pageSize, String userId) {
        CommentEntity commentEntity = new CommentEntity(new HttpSubscriber(listener), resourceType, resourceId, pageIndex, pageSize, userId);
        httpManager.doHttpDeal(commentEntity);
    }

    /**
     * The only argument is the listener. The entity always gets the fixed string "10".
     */
    public void getRandomBooks(HttpListener listener) {
        RandomBookEntity randomBookEntity = new RandomBookEntity(new HttpSubscriber(listener), "10");
        httpManager.doHttpDeal(randomBookEntity);

    }

    /**
     * A literal "1" goes in between organizationId and pageIndex, so the caller's pageIndex is the
     * entity's third argument, not its second. getBookList and getBookHitsSort take the same
     * parameters and insert "1" the same way, but each builds a different entity type.
     */
    public void getBooks(HttpListener httpListener, String organizationId, String pageIndex, String pageSize, String type, String code, String keyWord) {
        HotBookEntity hotBookEntity = new HotBookEntity(new HttpSubscriber(httpListener), organizationId, "1", pageIndex, pageSize, type, code, keyWord);
        httpManager.doHttpDeal(hotBookEntity);
    }
    public void getBookList(HttpListener httpListener, String organizationId, String pageIndex, String pageSize, String type, String code, String keyWord) {
        BookListEntity listEntity = new BookListEntity(new HttpSubscriber(httpListener), organizationId, "1", pageIndex, pageSize, type, code, keyWord);
        httpManager.doHttpDeal(listEntity);
    }

    /**
     * Despite the method's name, it builds a ReadBookEntity keyed only by parentId.
     */
    public void getType(HttpListener httpListener, String parentId) {
        ReadBookEntity readBookEntity = new ReadBookEntity(new HttpSubscriber(httpListener), parentId);
        httpManager.doHttpDeal(readBookEntity);
    }


    public void getBookDetail(HttpListener onListener, String bookId) {
        BookDetailEntity bookDetailEntity = new BookDetailEntity(new HttpSubscriber(onListener), bookId);
        httpManager.doHttpDeal(bookDetailEntity);
    }

    public void getMagazineType(HttpListener httpListener, String type) {
        MagazineTypeEntity typeEntity = new MagazineTypeEntity(new HttpSubscriber(httpListener), type);
        httpManager.doHttpDeal(typeEntity);
    }


    /**
     * cpage and pageSize are passed through as strings in that order. getHistory builds its entity
     * from the same argument list.
     */
    public void getBookSelf(HttpListener onNextListener, String resourceType, String accessUserId, String cpage, String pageSize) {
        BookSelfEntity bookMyBookEntity = new BookSelfEntity(new HttpSubscriber(onNextListener), resourceType, accessUserId, cpage, pageSize);
        httpManager.doHttpDeal(bookMyBookEntity);
    }

    /**
     * NewspaperManager.addBookSelf builds the same entity from the same arguments.
     */
    public void addBookSelf(HttpListener onNextListener, String resourceId, String resourceType, String userId) {
        Book_AddBooKSelfEntity bookAddBooKSelfEntity = new Book_AddBooKSelfEntity(new HttpSubscriber(onNextListener), resourceId, resourceType, userId);
        httpManager.doHttpDeal(bookAddBooKSelfEntity);
    }

    /**
     * MagazineManager.deleteMagazine and NewspaperManager.deleteNewspaper build this same
     * Book_deleteEntity type.
     */
    public void deleteBook(HttpListener onNextListener, String resourceType, String resourceId, String userId) {
        Book_deleteEntity bookDeleteEntity = new Book_deleteEntity(new HttpSubscriber(onNextListener), resourceType, resourceId, userId);
        httpManager.doHttpDeal(bookDeleteEntity);
    }

    public void getHistory(HttpListener onNextListener, String resourceType, String accessUserId, String cpage, String pageSize) {
        HistoryEntity historyEntity = new HistoryEntity(new HttpSubscriber(onNextListener), resourceType, accessUserId, cpage, pageSize);
        httpManager.doHttpDeal(historyEntity);
    }

    public void addBrowseHistory(HttpListener httpListener, String resourceId, String resourceType, String accessUserId) {
        AddBroseHistoryEntity addBroseHistoryEntity = new AddBroseHistoryEntity(new HttpSubscriber(httpListener), resourceId, resourceType, accessUserId);
        httpManager.doHttpDeal(addBroseHistoryEntity);
    }

    /**
     * The argument order here is userId before resourceType, which is the reverse of getHistory's
     * resourceType-first order.
     */
    public void clearHistory(HttpListener listener, String userId, String resourceType) {
        ClearHistoryEntity entity = new ClearHistoryEntity(new HttpSubscriber(listener), userId, resourceType);
        httpManager.doHttpDeal(entity);
    }

    public void addAccessRecode(HttpListener listener, String accessUserId, String targetType, String targetId) {
        AddAccessRecodeEntity entity = new AddAccessRecodeEntity(new HttpSubscriber(listener), accessUserId, targetType, targetId);
        httpManager.doHttpDeal(entity);
    }

    public void getHotWords(HttpListener listener, String type) {
        HotWordsEntity entity = new HotWordsEntity(new HttpSubscriber(listener), type);
        httpManager.doHttpDeal(entity);
    }

    /**
     * The only argument is the listener. The entity is created from the subscriber alone.
     */
    public void getBookNumber(HttpListener listener) {
        BookNumberEntity entity = new BookNumberEntity(new HttpSubscriber(listener));
        httpManager.doHttpDeal(entity);
    }

    public void getBookHitsSort(HttpListener httpListener, String organizationId, String pageIndex, String pageSize, String type, String code, String keyWord) {
        BookHitsSortEntity listEntity = new BookHitsSortEntity(new HttpSubscriber(httpListener), organizationId, "1", pageIndex, pageSize, type, code, keyWord);
        httpManager.doHttpDeal(listEntity);
    }

    public void getOldBook(HttpListener listener, String oldId, String Isbn) {
        OldBookEntity entity = new OldBookEntity(new HttpSubscriber(listener), oldId, Isbn);
        httpManager.doHttpDeal(entity);
    }

    public void setZan(HttpListener listener,String userId,String commentId){
        ZanEntity entity=new ZanEntity(new HttpSubscriber(listener),userId,commentId);
        httpManager.doHttpDeal(entity);
    }

    /**
     * A fixed "1" goes to the entity between recourseId and score, so callers supply only user,
     * resource, score and text.
     */
    public void setComment(HttpListener listener, String userId, String recourseId, String score, String commentContent) {
        SendCommentEntity entity = new SendCommentEntity(new HttpSubscriber(listener), userId, recourseId, "1", score, commentContent);
        httpManager.doHttpDeal(entity);
    }

    /**
     * dataString is handed to the entity as one unparsed string. addScanNumber does the same with
     * its jsonString.
     */
    public void getSyncNet(HttpListener listener, String dataString){
        SyncNetEntity entity=new SyncNetEntity(new HttpSubscriber(listener),dataString);
        httpManager.doHttpDeal(entity);
    }

    public void addScanNumber(HttpListener listener,String jsonString){
        AddScanNumberEntity entity=new AddScanNumberEntity(new HttpSubscriber(listener),jsonString);
        httpManager.doHttpDeal(entity);
    }


    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which happens
     * only when getInstance is first called.
     */
    private static class BookManagerHolder {
        private static final BookManager INSTANCE = new BookManager();
    }

}
