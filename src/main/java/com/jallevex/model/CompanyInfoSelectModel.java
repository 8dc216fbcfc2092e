/*
 * Serializable data holder of int codes and string details, each with a getter and setter that
 * only read or assign its field, so an instance can be passed whole as one Serializable value, for
 * example as an Intent extra.
 */
package com.jallevex.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and bytes written from the old shape then fail to deserialize
 * with InvalidClassException.
 */
public class CompanyInfoSelectModel implements Serializable{
    /**
     * Every field is an int or a String, so the whole object serializes without extra handling.
     */
    private int ablocked;

    private int auEntry;

    private int auState;

    private String auTimeStr;

    private int bRId;

    private String jCAddress;

    private String jCEmail;

    private int jCId;

    private String jCLogo;

    private String jCName;

    private int jCSize;

    private int jCType;

    public int getbRId() {
        return bRId;
    }

    public void setbRId(int bRId) {
        this.bRId = bRId;
    }

    public int getAblocked() {
        return ablocked;
    }

    public void setAblocked(int ablocked) {
        this.ablocked = ablocked;
    }

    public int getAuEntry() {
        return auEntry;
    }

    public void setAuEntry(int auEntry) {
        this.auEntry = auEntry;
    }

    public int getAuState() {
        return auState;
    }

    public void setAuState(int auState) {
        this.auState = auState;
    }

    public String getAuTimeStr() {
        return auTimeStr;
    }

    public void setAuTimeStr(String auTimeStr) {
        this.auTimeStr = auTimeStr;
    }

    public String getjCAddress() {
        return jCAddress;
    }

    public void setjCAddress(String jCAddress) {
        this.jCAddress = jCAddress;
    }

    public String getjCEmail() {
        return jCEmail;
    }

    public void setjCEmail(String jCEmail) {
        this.jCEmail = jCEmail;
    }

    public int getjCId() {
        return jCId;
    }

    public void setjCId(int jCId) {
        this.jCId = jCId;
    }

    public String getjCLogo() {
        return jCLogo;
    }

    public void setjCLogo(String jCLogo) {
        this.jCLogo = jCLogo;
    }

    public String getjCName() {
        return jCName;
    }

    public void setjCName(String jCName) {
        this.jCName = jCName;
    }

    public int getjCSize() {
        return jCSize;
    }

    public void setjCSize(int jCSize) {
        this.jCSize = jCSize;
    }

    public int getjCType() {
        return jCType;
    }

    public void setjCType(int jCType) {
        this.jCType = jCType;
    }

}
