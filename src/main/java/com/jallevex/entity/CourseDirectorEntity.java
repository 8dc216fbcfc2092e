package com.jallevex.entity;

import com.jallevex.model.CatalogFirstModel;
import com.jallevex.model.CatalogModel;
import com.jallevex.model.ThirdBean;

import java.util.List;

/**
 * AList: chapters, BList: sections (cTType = chapter cTId), CList: lessons (cMinId = section cTId).
 */
public class CourseDirectorEntity {

    private List<CatalogModel> AList;
    private List<CatalogFirstModel> BList;
    private List<ThirdBean> CList;

    public List<CatalogModel> getAList() {
        return AList;
    }

    public List<CatalogFirstModel> getBList() {
        return BList;
    }

    public List<ThirdBean> getCList() {
        return CList;
    }
}
