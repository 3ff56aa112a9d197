/*
 * Backs the reading screen: it remembers the last page per document in the local DBReader table,
 * builds page image paths, unzips a document in the external cache directory and reports an access
 * record. setDao and getDao are a save-and-restore pair keyed by the same extparams string.
 * openZip reads the archive at cache/doc/fileZip and extracts it into cache/doc.
 */
package com.taldano.ninestarsreader.presenter;

import android.content.Context;
import android.util.Log;

import com.taldano.ninestarsreader.db.reader.DBReader;
import com.taldano.ninestarsreader.db.reader.DBReaderManager;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.util.ZipUtil;
import com.taldano.ninestarsreader.view.ReaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description ：真正阅读器
 */

public class ReaderPresenter extends BasePresenter<ReaderView> {
    private List<String> mList = new ArrayList<String>();
    DBReaderManager readerManager ;
    BookManager bookManager = BookManager.getInstance();
    /**
     * Resource type code for magazines in access records, as MagazineDetailPresenter sends.
     */
    private final String MAGAZINE = "4";
    public ReaderPresenter() {
        readerManager = DBReaderManager.getInstance(SingletonApplication.getContext());
    }

    /**
     * Keeps one row per key by deleting the first existing match before inserting. Only
     * list.get(0) is removed, so any further matching rows stay.
     */
    public void setDao(String extparams,int position){
        DBReader dbReader = new DBReader();
        dbReader.setMagazineName(extparams);
        dbReader.setPagePosition(position);
        List<DBReader> list = readerManager.selectReader(extparams);
        if(list.size() > 0){
            readerManager.deleteReader(list.get(0));
            readerManager.insertReader(dbReader);
        }else {
            readerManager.insertReader(dbReader);
        }
    }

    /**
     * Without a saved row, the view is told to start at position 0.
     */
    public void getDao(String extparams){
        List<DBReader> list = readerManager.selectReader(extparams);
        if(list.size() > 0){
            if(mView!=null){
                mView.setPosition(list.get(0).getPagePosition());
            }
        }else {
            if(mView!=null){
                mView.setPosition(0);
            }
        }
    }


    /**
     * Page files are named by number, and the loop runs from 1 while i is below pageCount. For
     * example, pageCount 4 yields 1.jpg, 2.jpg and 3.jpg under docPath.
     */
    public void show(String docPath, int pageCount){
        mList = new ArrayList<String>();
        for (int i = 1; i < pageCount; i++) {
            mList.add(docPath+"/"+i+".jpg");
        }
        mView.setData(mList);
    }

    public void openZip(Context context,String doc,String fileZip){
        String fileSrc = getExternalCacheDirPath(context)+"/"+doc+"/"+fileZip;
        String toPlaceFilePath =getExternalCacheDirPath(context)+"/"+doc;
        Log.i("pathFile",fileSrc);
        Log.i("outPath",toPlaceFilePath);
        // Extraction failures are printed and swallowed, and the view gets no signal either way.
        try {
            ZipUtil.UnZipFolder(fileSrc,toPlaceFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 得到外部缓存目录路径，不可用时返回null
     */
    private String getExternalCacheDirPath(Context context) {
        File mFile = context.getExternalCacheDir();
        if (mFile != null) {
            // mkdirs creates the directory if it is missing. The path is returned only if it then
            // exists as a directory, otherwise null.
            mFile.mkdirs();
            return mFile.exists() && mFile.isDirectory() ? mFile.getPath() : null;
        }
        return null;
    }

    /**
     * Records a magazine visit using type "4". Both callbacks are empty, so the result is ignored.
     */
    public void addAccessRecode(String paperId) {
        bookManager.addAccessRecode(new HttpListener<String>() {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(String message) {

            }
        }, UserInfo.getUserId(), MAGAZINE, paperId);
    }
}
