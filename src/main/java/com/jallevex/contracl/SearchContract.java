/*
 * Pairs a search view that receives a List of SearchCourseModel with a presenter that searches by
 * a title String.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.model.SearchCourseModel;

import java.util.List;

public interface SearchContract {

    interface SearchView extends BaseViewLodding{

        void  searchCurrResult(List<SearchCourseModel> models);

    }

    interface SearchPersenter{

        void searchCurr(String title);

    }

}
