/*
 * Asks BookManager for a number as a string and passes it to ReaderBookView.setNumber if the view
 * is still attached; errors are ignored.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.view.ReaderBookView;

public class ReaderBookPresenter extends BasePresenter<ReaderBookView>{
    BookManager bookManager = BookManager.getInstance();

    public void getBookNumber(){
        bookManager.getBookNumber(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                if(mView!=null){
                    mView.setNumber(s);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
