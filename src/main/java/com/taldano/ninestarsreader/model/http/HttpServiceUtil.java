/*
 * Declares the client-side contract for the reader's HTTP API, and Retrofit builds the
 * implementation from it at runtime. Every method sends a POST to a path relative to the base URL
 * of the Retrofit instance. All but getBookNumber and getNewspaperType are FormUrlEncoded, so each
 * Field argument becomes one name=value pair in a form body, and those two send no fields. Each
 * call returns an RxJava 1 Observable of a BaseResultEntity whose type argument is the expected
 * payload: a String, a single bean, a List or a paged response object. Every argument, page
 * numbers included, is a String, so callers format numbers themselves.
 */
package com.taldano.ninestarsreader.model.http;

import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.HotWord;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.bean.MagazinePast;
import com.taldano.ninestarsreader.model.bean.MagazineType;
import com.taldano.ninestarsreader.model.bean.News;
import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.model.bean.NewspaperType;
import com.taldano.ninestarsreader.model.bean.UpdateApk;
import com.taldano.ninestarsreader.model.bean.VideoType;
import com.taldano.ninestarsreader.model.entity.BaseResultEntity;
import com.taldano.ninestarsreader.model.response.AreaResponse;
import com.taldano.ninestarsreader.model.response.BannerResponse;
import com.taldano.ninestarsreader.model.response.BookDetailResponse;
import com.taldano.ninestarsreader.model.response.BookResponse;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.model.response.CommentResponse;
import com.taldano.ninestarsreader.model.response.MagazineResponse;
import com.taldano.ninestarsreader.model.response.MessageResponse;
import com.taldano.ninestarsreader.model.response.NewsResponse;
import com.taldano.ninestarsreader.model.response.NewspaperResponse;
import com.taldano.ninestarsreader.model.response.SecondCategoryBookResponse;
import com.taldano.ninestarsreader.model.response.UserResponse;
import com.taldano.ninestarsreader.model.response.VideoResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The string inside each Field annotation is the name that goes into the request. Renaming a Java
 * parameter has no effect on the request, but editing an annotation does. Retrofit leaves out any
 * field whose argument is null, so passing null drops that pair from the body rather than sending
 * it empty.
 */
public interface HttpServiceUtil {


    /**
     * This method has no FormUrlEncoded annotation and no parameters, so the POST carries no form
     * fields. The payload is read as a plain String.
     */
    @POST("services/bookAPI/queryBookNum")
    Observable<BaseResultEntity<String>> getBookNumber();

    /**
     * Posts a single type field and expects a list of HotWord entries back.
     */
    @FormUrlEncoded
    @POST("services/IndexAPI/queryHotkey")
    Observable<BaseResultEntity<List<HotWord>>> getHotWords(@Field("type") String type);

    /**
     * The Java parameter called name is sent under the field name userCode, and pwd carries the
     * password as given. clientType is sent with them, and the payload is a UserResponse.
     */
    @FormUrlEncoded
    @POST("services/Users/login")
    Observable<BaseResultEntity<UserResponse>> getLogin(@Field("userCode") String name, @Field("pwd") String pwd,
                                                        @Field("clientType") String clientType);

    /**
     * Posts seven fields for a paged book query and returns a BookResponse. The search text is
     * sent under keyWord, while getBookList and getBookHitsSort use keyWords, so a call copied
     * between them needs its field name checked.
     */
    @FormUrlEncoded
    @POST("services/bookAPI/querySalesOrderSort")
    Observable<BaseResultEntity<BookResponse>> getBook(@Field("organizationId") String organizationId, @Field("sort") String sort,
                                                       @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize,
                                                       @Field("categoryType") String categoryType,
                                                       @Field("categoryCode") String categoryCode, @Field("keyWord") String keyWord);

    /**
     * Takes the same arguments in the same order as getBook, but posts to queryBookList and names
     * the keyword field keyWords.
     */
    @FormUrlEncoded
    @POST("services/bookAPI/queryBookList")
    Observable<BaseResultEntity<BookResponse>> getBookList(@Field("organizationId") String organizationId, @Field("sort") String sort,
                                                           @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize,
                                                           @Field("categoryType") String categoryType,
                                                           @Field("categoryCode") String categoryCode, @Field("keyWords") String keyWord);


    /**
     * Pages through index items selected by customizeType. Paging values go in as text, for
     * example page 1 of size 10 is passed as "1" and "10".
     */
    @FormUrlEncoded
    @POST("services/IndexAPI/queryIndexByType")
    Observable<BaseResultEntity<BannerResponse>> getBanarImageUrl(@Field("customizeType") String customizeType,
                                                                  @Field("pageIndex") String pageIndex,
                                                                  @Field("pageSize") String pageSize);

    /**
     * The argument order differs from getBook: the paging fields come first, then customizeType
     * and organizationId. Because every argument is a String, a call with the arguments in the
     * wrong order still compiles but sends the wrong values.
     */
    @FormUrlEncoded
    @POST("services/bookAPI/getGoodBooks")
    Observable<BaseResultEntity<BookResponse>> getRecommendBook(@Field("pageIndex") String pageIndex,
                                                                @Field("pageSize") String pageSize,
                                                                @Field("customizeType") String customizeType,
                                                                @Field("organizationId") String organizationId);


    /**
     * Fetches the category list for one type string and returns it as MagazineType items.
     */
    @FormUrlEncoded
    @POST("services/resourceCategoryAPI/queryCategory")
    Observable<BaseResultEntity<List<MagazineType>>> getMagazineType(@Field("type") String type);

    /**
     * Paged magazine search, filtered by categoryId and keyWords, that returns a MagazineResponse.
     */
    @FormUrlEncoded
    @POST("services/magazineAPI/queryMagList")
    Observable<BaseResultEntity<MagazineResponse>> getMagazineList(@Field("categoryId") String categoryId,
                                                                   @Field("pageIndex") String pageIndex,
                                                                   @Field("pageSize") String pageSize,
                                                                   @Field("keyWords") String keyWords);


    /**
     * Returns a single Magazine for a brandId while still sending pageIndex and pageSize.
     */
    @FormUrlEncoded
    @POST("services/magazineAPI/queryMagInfo")
    Observable<BaseResultEntity<Magazine>> getMagazine(@Field("brandId") String brandId,
                                                       @Field("pageIndex") String pageIndex,
                                                       @Field("pageSize") String pageSize);

    /**
     * The id goes out under the field name peridficalId exactly as spelled in the annotation.
     */
    @FormUrlEncoded
    @POST("services/periodicalAPI/queryPeriodicalInfo")
    Observable<BaseResultEntity<Magazine>> getMagazineDetail(@Field("peridficalId") String peridficalId);

    /**
     * Sends a magazineId and reads the payload as a MagazinePast.
     */
    @FormUrlEncoded
    @POST("services/magazineAPI/queryMagRead")
    Observable<BaseResultEntity<MagazinePast>> getBrandID(@Field("magazineId") String magazineId);


    /**
     * Returns a list of SecondCategoryBookResponse for the given categoryType and parentId pair.
     */
    @FormUrlEncoded
    @POST("services/bookCategoryAPI/querySecondNodeBookCategoryByParentId")
    Observable<BaseResultEntity<List<SecondCategoryBookResponse>>> getBookType(@Field("categoryType") String categoryType, @Field("parentId") String parentId);

    /**
     * Fetches the details of one book by bookId and returns them as a BookDetailResponse.
     */
    @FormUrlEncoded
    @POST("services/bookAPI/queryBookInfoById")
    Observable<BaseResultEntity<BookDetailResponse>> getBookDetail(@Field("bookId") String bookId);

    /**
     * Requests an SMS code for userCode from the getSMSCode path. The payload is a plain String.
     */
    @FormUrlEncoded
    @POST("services/Users/getSMSCode")
    Observable<BaseResultEntity<String>> getAuthCode(@Field("userCode") String userCode);

    /**
     * Posts four fields in the order userCode, pwd, verificationCode, organizationId, and the
     * reply payload is a String.
     */
    @FormUrlEncoded
    @POST("services/Users/register")
    Observable<BaseResultEntity<String>> getRegister(@Field("userCode") String userCode,
                                                     @Field("pwd") String pwd,
                                                     @Field("verificationCode") String verificationCode,
                                                     @Field("organizationId") String organizationId);


    /**
     * Takes the same single userCode field as getAuthCode but posts to the separate
     * getForgetSMSCode path.
     */
    @FormUrlEncoded
    @POST("services/Users/getForgetSMSCode")
    Observable<BaseResultEntity<String>> getForgetCode(@Field("userCode") String userCode);


    /**
     * Posts userCode, the new pwd and verificationCode to resetForgetPassword and reads a String
     * payload.
     */
    @FormUrlEncoded
    @POST("services/Users/resetForgetPassword")
    Observable<BaseResultEntity<String>> getForgetPassword(@Field("userCode") String userCode,
                                                           @Field("pwd") String pwd,
                                                           @Field("verificationCode") String verificationCode);


    /**
     * Returns paged comments for one resource, chosen by resourceType and resourceId, and also
     * sends userId.
     */
    @FormUrlEncoded
    @POST("services/ResourceCommentAPI/getResourceComment")
    Observable<BaseResultEntity<CommentResponse>> getComment(@Field("resourceType") String resourceType,
                                                             @Field("resourceId") String resourceId,
                                                             @Field("pageIndex") String pageIndex,
                                                             @Field("pageSize") String pageSize,
                                                             @Field("userId") String userId);


    /**
     * Takes six String fields. score is text like every other argument, so a rating of 5 must be
     * passed as "5".
     */
    @FormUrlEncoded
    @POST("services/ResourceCommentAPI/commentResource")
    Observable<BaseResultEntity<String>> setComment(@Field("userId") String userId,
                                                    @Field("resourceType") String resourceType,
                                                    @Field("resourceId") String resourceId,
                                                    @Field("clientType") String clientType,
                                                    @Field("score") String score,
                                                    @Field("commentContent") String commentContent);

    /**
     * Posts userId and commentId to the thumbsUp path, and the payload is a String.
     */
    @FormUrlEncoded
    @POST("services/ResourceCommentAPI/thumbsUp")
    Observable<BaseResultEntity<String>> setZan(@Field("userId") String userId,
                                                @Field("commentId") String commentId);

    /**
     * This method and getHisttory take the same four fields in the same order and share the
     * BookSelfResponse type. Only the request path differs.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/queryResourceShelf")
    Observable<BaseResultEntity<BookSelfResponse>> getBookSelf(@Field("resourceType") String resourceType,
                                                               @Field("userId") String userId,
                                                               @Field("pageIndex") String pageIndex,
                                                               @Field("pageSize") String pageSize);

    /**
     * Has the same field set and order as getBookSelf but posts to queryBrowsingHistory.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/queryBrowsingHistory")
    Observable<BaseResultEntity<BookSelfResponse>> getHisttory(@Field("resourceType") String resourceType,
                                                               @Field("userId") String userId,
                                                               @Field("pageIndex") String pageIndex,
                                                               @Field("pageSize") String pageSize);

    /**
     * The field order here is resourceId, resourceType, userId, while addBrowseHistory takes
     * userId, resourceType, resourceId. Since all are Strings, swapping them compiles but sends
     * the values under the wrong names.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/resourceShelf")
    Observable<BaseResultEntity<String>> addBookSelf(@Field("resourceId") String resourceId,
                                                     @Field("resourceType") String resourceType,
                                                     @Field("userId") String userId);

    /**
     * Takes its arguments in the reverse order of addBookSelf: userId first, resourceId last.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/resourceHistory")
    Observable<BaseResultEntity<String>> addBrowseHistory(@Field("userId") String userId,
                                                          @Field("resourceType") String resourceType,
                                                          @Field("resourceId") String resourceId);


    /**
     * Uses a third ordering, resourceType, resourceId, userId, which differs from both addBookSelf
     * and addBrowseHistory.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/deleteShelf")
    Observable<BaseResultEntity<String>> delete(@Field("resourceType") String resourceType,
                                                @Field("resourceId") String resourceId,
                                                @Field("userId") String userId);


    /**
     * Sends only userId and resourceType with no resourceId, so each request names a user and a
     * resource type rather than a single item.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/deleteHistory")
    Observable<BaseResultEntity<String>> clearHistory(@Field("userId") String userId,
                                                      @Field("resourceType") String resourceType);

    /**
     * Paged newspaper list filtered by districtId, categoryId and keyWords, which returns a
     * NewspaperResponse.
     */
    @FormUrlEncoded
    @POST("services/paperAPI/queryPaperList")
    Observable<BaseResultEntity<NewspaperResponse>> getNewspapers(@Field("pageIndex") String pageIndex,
                                                                  @Field("pageSize") String pageSize,
                                                                  @Field("districtId") String districtId,
                                                                  @Field("categoryId") String categoryId,
                                                                  @Field("keyWords") String keyWords);

    /**
     * Like getBookNumber, this method has no FormUrlEncoded annotation and no fields. It returns a
     * list of NewspaperType.
     */
    @POST("services/paperAPI/queryPaperCategory")
    Observable<BaseResultEntity<List<NewspaperType>>> getNewspaperType();


    /**
     * The field name here is the lowercase keyword, unlike keyWord and keyWords in other methods.
     */
    @FormUrlEncoded
    @POST("services/paperAPI/queryPaperDistrict")
    Observable<BaseResultEntity<List<AreaResponse>>> getAreas(@Field("keyword") String keyword);


    /**
     * Each request names the paper by two fields together, paperId and paperDate, and returns a
     * Newspaper.
     */
    @FormUrlEncoded
    @POST("services/paperAPI/queryPaperInfo")
    Observable<BaseResultEntity<Newspaper>> getNewspaperDetail(@Field("paperId") String paperId,
                                                               @Field("paperDate") String paperDate);


    /**
     * Fetches one News item by newsId.
     */
    @FormUrlEncoded
    @POST("services/paperAPI/queryNewsInfo")
    Observable<BaseResultEntity<News>> getNewsContent(@Field("newsId") String newsId);


    /**
     * Sends two kinds of page numbers: pageIndex and pageSize page through the result list, while
     * paperPageIndex is a separate field sent with paperId and paperDate.
     */
    @FormUrlEncoded
    @POST("services/paperAPI/queryNewsTitle")
    Observable<BaseResultEntity<NewsResponse>> getNewsList(@Field("pageIndex") String pageIndex,
                                                                   @Field("pageSize") String pageSize,
                                                                   @Field("paperId") String paperId,
                                                                   @Field("paperDate") String paperDate,
                                                                   @Field("paperPageIndex") String paperPageIndex);


    /**
     * Sends only the two paging fields and returns the same NewsResponse type as getNewsList.
     */
    @FormUrlEncoded
    @POST("services/paperAPI/queryPopularNews")
    Observable<BaseResultEntity<NewsResponse>> getHotNewsList(@Field("pageIndex") String pageIndex,
                                                       @Field("pageSize") String pageSize);

    /**
     * Sends one field, jsonString, whose value the caller must serialize first. Form encoding
     * percent-escapes characters such as braces and quotes in the body.
     */
    @FormUrlEncoded
    @POST("services/nidsStatisticsAPI/addNidsStatistics")
    Observable<BaseResultEntity<String>> addScanNumber(@Field("jsonString") String jsonString);

    /**
     * Posts to the chengUserName path exactly as spelled, with userCode, userId and newName, and
     * reads a UserResponse.
     */
    @FormUrlEncoded
    @POST("services/Users/chengUserName")
    Observable<BaseResultEntity<UserResponse>> amendName(@Field("userCode") String userCode,
                                                         @Field("userId") String userId,
                                                         @Field("newName") String newName);

    /**
     * Sends the new password under password and the current one under oldPassword, with userId
     * first.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/resetPasswordById")
    Observable<BaseResultEntity<UserResponse>> amendPassword(@Field("userId") String userId,
                                                             @Field("password") String password,
                                                             @Field("oldPassword") String oldPassword);

    /**
     * Takes avatarId first and userId second, which is the reverse of most user calls here.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/updateAvatarId")
    Observable<BaseResultEntity<UserResponse>> updateUserPhoto(@Field("avatarId") String avatarId,
                                                               @Field("userId") String userId);


    /**
     * The whole payload goes in the single dataString field, which the caller builds and
     * serializes.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/synchronizeShelf")
    Observable<BaseResultEntity<String>> getSyncNet(@Field("dataString") String dataString);


    /**
     * The Java parameter type is sent as clientType, and version is sent as text. The reply is an
     * UpdateApk.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/isForcedUpdate")
    Observable<BaseResultEntity<UpdateApk>> getUpdate(@Field("clientType") String type,
                                                     @Field("version") String version);

    /**
     * Posts five fields in the order userId, userName, email, complaintContent, tel, and reads a
     * String payload.
     */
    @FormUrlEncoded
    @POST("services/complaintAPI/addComplaint")
    Observable<BaseResultEntity<String>> feedBack(@Field("userId") String userId,
                                                  @Field("userName") String userName,
                                                  @Field("email") String email,
                                                  @Field("complaintContent") String complaintContent,
                                                  @Field("tel") String tel);

    /**
     * Sends its fields under the names accessUserId, targetType and targetId exactly as spelled.
     */
    @FormUrlEncoded
    @POST("services/accessRecodeAPI/addAccessRecode")
    Observable<BaseResultEntity<String>> addAccessRecode(@Field("accessUserId") String accessUserId,
                                                  @Field("targetType") String targetType,
                                                  @Field("targetId") String targetId);

    /**
     * Returns a list of VideoType for one categoryType and categoryCode pair.
     */
    @FormUrlEncoded
    @POST("services/VideoAPI/getVideoCategoryByCategoryType")
    Observable<BaseResultEntity<List<VideoType>>> getVideoType(@Field("categoryType") String categoryType,
                                                               @Field("categoryCode") String categoryCode);

    /**
     * Takes eight fields. The search text uses the singular keyWord, and useTerminal comes last.
     */
    @FormUrlEncoded
    @POST("services/VideoAPI/queryClickVolumeVideo")
    Observable<BaseResultEntity<VideoResponse>> getVideo(@Field("organizationId") String organizationId,
                                                         @Field("categoryType") String categoryType,
                                                         @Field("categoryCode") String categoryCode,
                                                         @Field("sort") String sort,
                                                         @Field("pageIndex") String pageIndex,
                                                         @Field("pageSize") String pageSize,
                                                         @Field("keyWord") String keyWord,
                                                         @Field("useTerminal") String useTerminal);

    /**
     * Sends oldBookId and isbn, and the payload is a plain String rather than a book bean.
     */
    @FormUrlEncoded
    @POST("services/bookAPI/queryBookByOldBookId")
    Observable<BaseResultEntity<String>> getOldBook(@Field("oldBookId") String oldBookId,
                                                    @Field("isbn") String isbn);


    /**
     * Sends only pageSize, with no pageIndex, and returns a bare List of Book rather than a paged
     * response object.
     */
    @FormUrlEncoded
    @POST("services/bookAPI/randomBookList")
    Observable<BaseResultEntity<List<Book>>> getRandomBook(@Field("pageSize") String pageSize);

    /**
     * Orders its fields organizationId, pageIndex, pageSize, customizeType, which differs from the
     * order in getRecommendBook.
     */
    @FormUrlEncoded
    @POST("services/magazineAPI/queryMagCustomize")
    Observable<BaseResultEntity<MagazineResponse>> getMagazines(@Field("organizationId") String organizationId,
                                                                @Field("pageIndex") String pageIndex,
                                                                @Field("pageSize") String pageSize,
                                                                @Field("customizeType") String customizeType);


    /**
     * Takes the same seven fields in the same order as getBookList, with keyWords plural, but
     * posts to queryBooksHitsSort.
     */
    @FormUrlEncoded
    @POST("services/bookAPI/queryBooksHitsSort")
    Observable<BaseResultEntity<BookResponse>> getBookHitsSort(@Field("organizationId") String organizationId,
                                                               @Field("sort") String sort,
                                                               @Field("pageIndex") String pageIndex,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("categoryType") String categoryType,
                                                               @Field("categoryCode") String categoryCode,
                                                               @Field("keyWords") String keyWords);


    /**
     * pageSize comes before pageIndex here, the reverse of most paged calls in this interface.
     * Callers passing values by position must follow this order.
     */
    @FormUrlEncoded
    @POST("services/personInfoAPI/queryPushMessage")
    Observable<BaseResultEntity<MessageResponse>> getMessages(@Field("messageType") String messageType,
                                                              @Field("userId") String userId,
                                                              @Field("pageSize") String pageSize,
                                                              @Field("pageIndex") String pageIndex);



}
