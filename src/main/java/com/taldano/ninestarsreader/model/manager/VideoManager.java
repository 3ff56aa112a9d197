/*
 * Sends video list and video category requests through the shared HttpManager. Each wraps the
 * caller's HttpListener in a fresh HttpSubscriber inside a new entity, then passes it to
 * doHttpDeal. A lazily created singleton is reached through getInstance.
 */
package com.taldano.ninestarsreader.model.manager;

import com.taldano.ninestarsreader.model.entity.VideoEntity;
import com.taldano.ninestarsreader.model.entity.VideoTypeEntity;
import com.taldano.ninestarsreader.model.http.HttpManager;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.subscribe.HttpSubscriber;

public class VideoManager {
    HttpManager httpManager = HttpManager.getInstance();

    private VideoManager() {
    }

    public static VideoManager getInstance() {
        return VideoManagerHolder.INSTANCE;
    }

    /**
     * A fixed "1" goes to the entity between categoryCode and pageIndex, so the caller's paging
     * values shift one position later in the constructor.
     */
    public void getVideo(HttpListener listener, String organizationId, String categoryType, String categoryCode, String pageIndex,String pageSize,String keyWord) {
        VideoEntity videoEntity = new VideoEntity(new HttpSubscriber(listener), organizationId, categoryType, categoryCode, "1", pageIndex,pageSize,keyWord);
        httpManager.doHttpDeal(videoEntity);
    }

    /**
     * type and code go straight to the entity in that order.
     */
    public void getVideoType(HttpListener httpListener, String type,String code) {
        VideoTypeEntity videoTypeEntity = new VideoTypeEntity(new HttpSubscriber(httpListener), type, code);
        httpManager.doHttpDeal(videoTypeEntity);
    }

    private static class VideoManagerHolder {
        private static final VideoManager INSTANCE = new VideoManager();
    }
}
