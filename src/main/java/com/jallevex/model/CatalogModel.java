/*
 * Top level of a catalog tree: its child list holds CatalogFirstModel entries, whose own child
 * lists hold ThirdBean entries. Besides that it carries the same kinds of ids, sort, type, title,
 * date and isopen values, each read or assigned by a plain accessor.
 */
package com.jallevex.model;

import java.util.List;

/**
 * 目录model
 */

public class CatalogModel {
    private int aId;
    private boolean isopen;
    private int cTId;
    private int cTSort;
    private int cTType;
    private String dateTime;
    private String cTTitle;
    /**
     * Null until setChild or setModelList runs, unlike CatalogFirstModel, whose child list starts
     * empty.
     */
    private List<CatalogFirstModel> child;

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public int getcTId() {
        return cTId;
    }

    public void setcTId(int cTId) {
        this.cTId = cTId;
    }

    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public int getcTSort() {
        return cTSort;
    }

    public void setcTSort(int cTSort) {
        this.cTSort = cTSort;
    }

    public int getcTType() {
        return cTType;
    }

    public void setcTType(int cTType) {
        this.cTType = cTType;
    }


    public String getcTTitle() {
        return cTTitle;
    }

    public void setcTTitle(String cTTitle) {
        this.cTTitle = cTTitle;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<CatalogFirstModel> getChild() {
        return child;
    }

    public void setChild(List<CatalogFirstModel> child) {
        this.child = child;

    }

    /**
     * Same effect as setChild: the passed list itself becomes child.
     */
    public void setModelList(List<CatalogFirstModel> modelList) {

        this.child = modelList;

    }
}
