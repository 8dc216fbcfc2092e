/*
 * Reply of three integer fields, status, auState and perfect, each read through its own getter,
 * with no setters.
 */
package com.jallevex.entity;

public class bfJobCompanySelectStateEntity {

    private int status;
    private int auState;
    private int perfect;

    public int getStatus() {
        return status;
    }

    public int getAuState() {
        return auState;
    }

    public int getPerfect() {
        return perfect;
    }
}
