/*
 * Drives the book detail screen: getBookDetail requests the book and shows a dialog, and the
 * shared detailListener fills the view field by field and hides the dialog, or hides it and logs
 * on failure. The book id it stores is what addBookSelf later sends, so a detail load must succeed
 * first. The other methods fire independent requests for comments, random recommendations, access
 * records, likes and new comments, each checking for a detached view wherever it touches one.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.db.DBManager;
import com.taldano.ninestarsreader.db.DbBook;
import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.response.BookDetailResponse;
import com.taldano.ninestarsreader.model.response.CommentResponse;
import com.taldano.ninestarsreader.util.DataCleanUtil;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.BookDetailView;

import java.util.List;

public class BookDetailPresenter extends BasePresenter<BookDetailView> {
    private BookManager bookManager = BookManager.getInstance();
    /**
     * Fixed value "1" passed with the access-record, comment-list and shelf requests.
     */
    private String BOOK = "1";
    /**
     * Set only from a successfully loaded book and null until then; addBookSelf sends whatever it
     * holds.
     */
    private String id;

    /**
     * The listener hides the dialog on both its success and failure paths, so each call here is
     * paired with one hide while the view stays attached.
     */
    public void getBookDetail(String id) {
        bookManager.getBookDetail(detailListener, id);
        if (mView != null) {
            mView.showDialog();
        }

    }

    /**
     * Logs a visit to the resource as the current user; both outcomes are ignored.
     */
    public void addAccessRecode(String resourceId) {
        bookManager.addAccessRecode(new HttpListener<String>() {
            @Override
            public void onNext(String string) {

            }

            @Override
            public void onError(String msg) {

            }
        }, UserInfo.getUserId(), BOOK, resourceId);
    }

    /**
     * Requests comments with the fixed arguments "1" and "3" for the current user; a null response
     * or a detached view leaves the list unchanged, and errors are ignored.
     */
    public void setCommentList(String resourceId) {
        bookManager.getComment(new HttpListener<CommentResponse>() {
            @Override
            public void onNext(CommentResponse commentResponse) {
                if (commentResponse != null) {
                    if (mView != null) {
                        mView.setCommentList(commentResponse.getComments());
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, BOOK, resourceId, "1", "3", UserInfo.getUserId());
    }

    /**
     * Random books replace the recommend list; errors leave it as it was.
     */
    public void setRecommend() {
        bookManager.getRandomBooks(new HttpListener<List<Book>>() {
            @Override
            public void onNext(List<Book> books) {
                if (books != null) {
                    if (mView != null) {
                        mView.setRecommend(books);
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * One instance is shared by every getBookDetail call, so overlapping requests all write into
     * the same view and the same id field.
     */
    HttpListener detailListener = new HttpListener<BookDetailResponse>() {
        @Override
        public void onNext(BookDetailResponse detailResponse) {
            Book book = null;
            if (detailResponse.getDetail() != null) {
                book = detailResponse.getDetail();
            }
            // A missing catalog becomes an empty string, so setCatalog never receives null.
            String catalog = "";
            if (detailResponse.getCatalog() != null) {
                catalog = detailResponse.getCatalog();
            }
            // Without a book, or once the screen is gone, there is nothing to show.
            if (book == null || mView == null) {
                onError("");
                return;
            }
            id = book.getId();
            mView.setCatalog(catalog);
            mView.setRecommendNumber(detailResponse.getCommentNum());
            mView.setBookName(book.getName());
            mView.setStar(detailResponse.getAverageScore());
            // The cover path is appended directly to a fixed file-server prefix, with no separator
            // added.
            mView.setImageUrl("http://reader.example:6680/files" + book.getCoverImageFile());
            String content = book.getSummaryText();
            if (content == null) {
                content = "";
            }
            mView.setTextContent(content);
            // The size string is parsed as a double and formatted by DataCleanUtil; when it is
            // absent, the size label is left as it was.
            if (book.getFileSize() != null) {
                mView.setTextSize(DataCleanUtil.getFormatSize(Double.parseDouble(book.getFileSize())));
            }
            String date = book.getPubDate();
            if (date == null) {
                date = "";
            }
            // Author, publication date and publisher are joined into one three-line label; a null
            // date becomes empty, while a null author or publisher is printed as "null" by string
            // concatenation.
            mView.setAuthor("作        者    "+book.getAuthor()
                    +"\n"+"出版时间    "+date +"\n"+"出  版  社    "+ book.getPublisher());
            mView.setFilepath(book.getFilePath());
            mView.setBookType(book.getFileType());
            mView.tryRead(book.getTryRead());
            mView.hideDialog();

        }

        // Also reached from onNext with an empty message when the book is missing or the view is
        // gone.
        @Override
        public void onError(String msg) {
            if (mView != null) {
                mView.hideDialog();
            }
            L.i("BookDetailPresenter", msg);
        }
    };

    /**
     * Sends the id stored by the last successful detail load; on success it also records the book
     * locally for the current user with an expiry stamp.
     */
    public void addBookSelf() {
        bookManager.addBookSelf(new HttpListener<String>() {
            @Override
            public void onNext(String string) {
                if (mView != null){
                    mView.showImageView("success");
                }
                // The local record is written whether or not the view is still attached.
                DBManager dbManager = DBManager.getInstance(SingletonApplication.getContext());
                DbBook dbBook = new DbBook();
                dbBook.setBookId(id);
                dbBook.setUserId(UserInfo.getUserId());
                // The expiry is thirty days ahead in milliseconds: 30 × 24 × 60 × 60 × 1000 =
                // 2,592,000,000, which exceeds the int maximum of 2,147,483,647, so the L suffix
                // keeps the product in long arithmetic.
                long date = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000;
                dbBook.setDate(String.valueOf(date));
                dbManager.insertBook(dbBook);
            }

            @Override
            public void onError(String msg) {
                if (mView != null){
                    mView.showImageView("false");
                }
            }
        }, id, BOOK, UserInfo.getUserId());

    }

    /**
     * Sends a like for a comment; the outcome is ignored and the view is not touched.
     */
    public void zan(String commentId) {
        bookManager.setZan(new HttpListener<String>() {
            @Override
            public void onNext(String string) {

            }

            @Override
            public void onError(String msg) {

            }
        }, UserInfo.getUserId(), commentId);
    }

    /**
     * Reports "success" or "false" to the view through showComment; the comment list is not
     * reloaded here.
     */
    public void sendComment(String resourceId, String score, String content) {
        bookManager.setComment(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
              if (mView !=null){
                  mView.showComment("success");
              }
            }

            @Override
            public void onError(String msg) {
                if (mView !=null){
                    mView.showComment("false");
                }
            }
        }, UserInfo.getUserId(), resourceId, score, content);
    }
}
