package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.response.MagazinePastResponse;

/**
 * Past issues arrive as a single MagazinePastResponse, not a list; hideProgress takes no argument.
 */
public interface MagazineDetailView {

    void showImageView(String imageUrl);

    void setImageUrl(String imageUrl);

    void setBookName(String bookName);

    void setAuthor(String author);

    void setPageSize(String size);

    void setFilepath(String filePath);

    void setDate(String date);

    void setMagazinePast(MagazinePastResponse magazinePast);

    void showProgress();

    void hideProgress();
}
