/*
 * Pairs an empty view with a presenter whose one commit call takes the SeekBarActivity itself plus
 * roomId, token and progress values.
 */
package com.jallevex.contracl;

import com.jallevex.activity.SeekBarActivity;
import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseView;

public interface SeekBarContract {

    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter {

        void commit(SeekBarActivity seekBarActivity, int roomId, String token, int progress);

    }

}
