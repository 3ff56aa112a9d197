/*
 * Contract through which a book's metadata, rating, comments and recommended books are pushed into
 * an implementer one value at a time, alongside show and hide calls for a dialog.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.Comment;

import java.util.List;

public interface BookDetailView {

    void setImageUrl(String imageUrl);

    void setBookName(String bookName);

    void setAuthor(String author);

    void setCatalog(String catalog);

    void setRecommendNumber(String number);

    void setBookType(String bookType);

    /**
     * The rating is a float, while counts such as the recommend number and text size arrive as
     * Strings.
     */
    void setStar(float star);

    void setTextSize(String textSize);

    void setTextContent(String textContent);

    void setCommentList(List<Comment> commentList);

    void tryRead(String filepath);

    void showImageView(String imageUrl);

    void setRecommend(List<Book> recommend);

    void setFilepath(String filepath);

    void showComment(String string);

    void showDialog();

    void hideDialog();
}
