/*
 * Runs keyword searches for books, newspapers and magazines, and fetches hot words, for the
 * attached SearchView. Each method shows the progress indicator, then hands an anonymous
 * HttpListener to one of the manager singletons held in the fields. When a response arrives, the
 * callback pushes a non-empty result list to the view and hides progress with "success"; otherwise
 * it hides progress with "false". Callbacks test mView for null before touching it, so a response
 * that arrives while no view is set changes nothing. The request methods call showProgress without
 * that test, so a view must be attached before calling them.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.bean.HotWord;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.MagazineManager;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.BookResponse;
import com.taldano.ninestarsreader.model.response.MagazineResponse;
import com.taldano.ninestarsreader.model.response.NewspaperResponse;
import com.taldano.ninestarsreader.view.SearchView;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {
    /**
     * Each manager is taken once per presenter from its singleton accessor and shared by every
     * method below.
     */
    BookManager bookManager = BookManager.getInstance();
    NewspaperManager newspaperManager = NewspaperManager.getInstace();
    MagazineManager magazineManager = MagazineManager.getInstance();

    /**
     * The keyword is passed as the last argument, after fixed arguments that are the same on every
     * search.
     */
    public void selectBook(String keyword) {
        mView.showProgress();
        bookManager.getBookHitsSort(new HttpListener<BookResponse>() {
            @Override
            public void onNext(BookResponse bookResponse) {
                // A null response or missing view skips every view update, including hiding
                // progress.
                if (bookResponse != null && mView != null) {

                    // Only a list with at least one element counts as success, so an empty result
                    // is reported as "false" and the view can tell no hits apart from results.
                    if (bookResponse.getBookList() != null && bookResponse.getBookList().size() > 0) {
                        mView.setListBook(bookResponse.getBookList());
                        mView.hideProgress("success");
                    } else {
                        mView.hideProgress("false");
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, "0", "1", "100", "", "", keyword);

    }


    /**
     * Follows the same flow as selectBook against the newspaper manager, again with the keyword as
     * the last argument.
     */
    public void selectNewspaper(String keyword) {
        mView.showProgress();
        newspaperManager.getNewspapers(new HttpListener<NewspaperResponse>() {
            @Override
            public void onNext(NewspaperResponse newspaperResponse) {
                if (mView != null) {
                    if (newspaperResponse.getList() != null && newspaperResponse.getList().size() > 0) {
                        mView.setNewspapers(newspaperResponse.getList());
                        mView.hideProgress("success");
                    } else {
                        mView.hideProgress("false");
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, "1", "100", "", "", keyword);

    }


    /**
     * Follows the same flow against the magazine manager, with the keyword last.
     */
    public void selectMagazine(String keyword) {
        mView.showProgress();
        magazineManager.getMagazineList(new HttpListener<MagazineResponse>() {
            @Override
            public void onNext(MagazineResponse magazineResponse) {
                if (magazineResponse != null && mView != null) {
                    if (magazineResponse.getList() != null && magazineResponse.getList().size() > 0) {
                        mView.setMagazines(magazineResponse.getList());
                        mView.hideProgress("success");
                    } else {
                        mView.hideProgress("false");
                    }
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, "", "1", "100", keyword);

    }


    /**
     * The type is forwarded as the only request argument, and the list is handed to the view as
     * received, with no emptiness test.
     */
    public void getHotWords(String type) {
        mView.showProgress();
        bookManager.getHotWords(new HttpListener<List<HotWord>>() {
            @Override
            public void onNext(List<HotWord> list) {
                if (mView != null) {
                    mView.setHotWords(list);
                    mView.hideProgress("success");
                }
            }

            @Override
            public void onError(String error) {
                // Progress is hidden with "success" on the error path too, so this method never
                // reports "false".
                if (mView != null) {
                    mView.hideProgress("success");
                }
            }
        }, type);

    }

}
