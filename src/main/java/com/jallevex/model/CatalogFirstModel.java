/*
 * Catalog entry holding int ids, sort and type values, a title, a date string, an isopen flag and
 * a list of ThirdBean children; each accessor only reads or assigns its field.
 */
package com.jallevex.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录model
 */

public class CatalogFirstModel {
    private int aId;
    private int cTId;
    private int cTSort;
    private int cTType;
    private String dateTime;
    private String cTTitle;
    /**
     * False until set; nothing here ties it to child or any other field.
     */
    private boolean isopen;

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    /**
     * Starts as an empty list, so getChild returns non-null unless setChild is given null; the
     * field is package-private, so classes in com.jallevex.model can reach it directly.
     */
    List<ThirdBean> child = new ArrayList<>();

    public int getaId() {
        return aId;
    }

    public void setaId(int aId) {
        this.aId = aId;
    }

    public int getcTId() {
        return cTId;
    }

    public void setcTId(int cTId) {
        this.cTId = cTId;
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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getcTTitle() {
        return cTTitle;
    }

    public void setcTTitle(String cTTitle) {
        this.cTTitle = cTTitle;
    }

    public List<ThirdBean> getChild() {
        return child;
    }

    public void setChild(List<ThirdBean> child) {
        this.child = child;
    }
}
