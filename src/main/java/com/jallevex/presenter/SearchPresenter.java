/*
 * Runs the course title search for the search home screen: searchCurr checks connectivity, shows
 * loading, sends the query through APIUtil, and passes the matching list or an error message to
 * the bound view.
 */
package com.jallevex.presenter;

import android.content.Context;

import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.SearchContract;
import com.jallevex.entity.SearchCurrEntity;
import com.jallevex.util.NetUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索主页的presenter
 */

public class SearchPresenter implements SearchContract.SearchPersenter {
    Context mContext;
    SearchContract.SearchView mView;

    public SearchPresenter(Context context, SearchContract.SearchView view) {
        this.mContext = context;
        this.mView = view;

    }

    /**
     * The query text is sent exactly as given; an empty or blank string is not filtered here.
     * Without a connection only network_error is shown and no request starts.
     */
    @Override
    public void searchCurr(String ctitile) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<SearchCurrEntity> call = APIUtil.getApi().searchCurr(ctitile);
            call.enqueue(new Callback<SearchCurrEntity>() {
                @Override
                public void onResponse(Call<SearchCurrEntity> call, Response<SearchCurrEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        // Only the list from getListLike is forwarded, not the whole reply. A
                        // non-2xx reply shows json_error, and a transport failure shows
                        // http_longtime.
                        mView.searchCurrResult(response.body().getListLike());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<SearchCurrEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }
}
