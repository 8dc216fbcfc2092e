/*
 * Pairs a view that receives a String result with a presenter taking liveId and uId; this
 * presenter extends no base interface.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;

public interface GenerationPlaybackContract {

    interface GenerationPlaybackView extends BaseViewLodding {

        void generationPlaybackResult(String result);
    }

    interface GenerationPlaybackPresenter {

        void GenerationPlayback(int liveId, int uId);
    }
}
