/*
 * Wraps the questions array of EQueueFormInfo records; the getter and setter pass the array
 * itself, which may be null.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class EQueueMainForm {

    @m(value = "questions")
    public EQueueFormInfo[] EQueueFormInfos;

    public EQueueFormInfo[] getEQueueFormInfos() {
        return EQueueFormInfos;
    }

    public void setEQueueFormInfos(EQueueFormInfo[] EQueueFormInfos) {
        this.EQueueFormInfos = EQueueFormInfos;
    }
}
