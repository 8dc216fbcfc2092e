/*
 * Holds one job position with company details and poster info: ids, key, salary, diploma and year
 * codes, company size, type and address, a note, state codes, and the poster's nickname and photo.
 * Each accessor reads or writes a single field with no checks, and fields are declared both above
 * and among the methods. It does not implement Serializable. Two accessor pairs share one field,
 * as described below.
 */
package com.jallevex.model;

public class PositionModel {

    private int jWId;
    private int jWKey;
    private String jWName;
    private int jWMoney;
    private int jCSize;
    private int jCId;
    private String bRName;
    private String jWTimeStr;
    private String jWNote;
    private String jCAddress;
    private String jCName;
    private String jCLogo;
    private int auState;
    private int jWDiploma;
    private int jWYear;
    /**
     * jTId, like jCType, is a plain int; nothing here ties it to JobTypeModel.jtid.
     */
    private int jTId;


    public String getiTntr() {
        return iTntr;
    }

    public void setiTntr(String iTntr) {
        this.iTntr = iTntr;
    }

    /**
     * See getjNName: this pair and that one operate on the same jWName field.
     */
    public String getjWName() {
        return jWName;
    }

    public void setjWName(String jWName) {
        this.jWName = jWName;
    }

    private String iTntr;

    public int getjTId() {
        return jTId;
    }

    public void setjTId(int jTId) {
        this.jTId = jTId;
    }

    /**
     * The field is ablocked with a lowercase b, so the accessors are getAblocked and setAblocked,
     * unlike getaBlocked in JobResumeModel and NewsCommentModel.
     */
    public int getAblocked() {
        return ablocked;
    }

    public void setAblocked(int ablocked) {
        this.ablocked = ablocked;
    }

    private int ablocked;

    public int getAuState() {
        return auState;
    }

    public void setAuState(int auState) {
        this.auState = auState;
    }

    public String getbRName() {
        return bRName;
    }

    public void setbRName(String bRName) {
        this.bRName = bRName;
    }

    public String getiNickName() {
        return iNickName;
    }

    public void setiNickName(String iNickName) {
        this.iNickName = iNickName;
    }

    public String getiPhoto() {
        return iPhoto;
    }

    public void setiPhoto(String iPhoto) {
        this.iPhoto = iPhoto;
    }

    private String iNickName;
    private String iPhoto;

    public int getInFlag() {
        return inFlag;
    }

    public void setInFlag(int inFlag) {
        this.inFlag = inFlag;
    }

    private int inFlag;

    public String getjCAddress() {
        return jCAddress;
    }

    public void setjCAddress(String jCAddress) {
        this.jCAddress = jCAddress;
    }

    /**
     * uId is declared between methods but behaves like the other int fields, reading 0 until set.
     */
    private int uId;

    public int getjCId() {
        return jCId;
    }

    public void setjCId(int jCId) {
        this.jCId = jCId;
    }

    public int getjCType() {
        return jCType;
    }

    public void setjCType(int jCType) {
        this.jCType = jCType;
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

    public int getjMState() {
        return jMState;
    }

    public void setjMState(int jMState) {
        this.jMState = jMState;
    }

    public int getjWDiploma() {
        return jWDiploma;
    }

    public void setjWDiploma(int jWDiploma) {
        this.jWDiploma = jWDiploma;
    }

    public int getjWId() {
        return jWId;
    }

    public void setjWId(int jWId) {
        this.jWId = jWId;
    }

    public int getjWKey() {
        return jWKey;
    }

    public void setjWKey(int jWKey) {
        this.jWKey = jWKey;
    }

    public int getjWMoney() {
        return jWMoney;
    }

    public void setjWMoney(int jWMoney) {
        this.jWMoney = jWMoney;
    }

    /**
     * Despite the jN in its name, this pair reads and writes jWName, the same field as getjWName
     * and setjWName; a value set through either pair is returned by both.
     */
    public String getjNName() {
        return jWName;
    }

    public void setjNName(String jNName) {
        this.jWName = jNName;
    }

    public String getjWNote() {
        return jWNote;
    }

    public void setjWNote(String jWNote) {
        this.jWNote = jWNote;
    }

    public String getjWTimeStr() {
        return jWTimeStr;
    }

    public void setjWTimeStr(String jWTimeStr) {
        this.jWTimeStr = jWTimeStr;
    }

    public int getjWYear() {
        return jWYear;
    }

    public void setjWYear(int jWYear) {
        this.jWYear = jWYear;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    /**
     * jMState and jCType are declared last and read 0 until their setters run; they are separate
     * from auState and jTId.
     */
    private int jMState;
    private int jCType;
}
