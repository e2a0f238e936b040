/*
 * Describes one question record, with its app type, question text, order, Condition and answer
 * keyword, each tagged with a key string. The accessors only read and write fields.
 */
package com.braravia.asiamalls.model;

import j.a.a.a.i_2;
import j.a.a.a.m;

@i_2(ignoreUnknown = true)
public class EQueueFormInfo {

    @m(value = "app_type")
    public String appType;
    /**
     * The tag key b2b_question_text differs from the field name questionText, so searching for one
     * will not find the other.
     */
    @m(value = "b2b_question_text")
    public String questionText;
    /**
     * questionOrder is a String, so sorting on it compares text: "10" comes before "2" unless
     * callers parse it first.
     */
    @m(value = "question_order")
    public String questionOrder;
    /**
     * A single Condition rather than an array; it stays null when the record supplies none.
     */
    @m(value = "conditions")
    public Condition condition;
    @m(value = "answer_keyword")
    public String answerKeyword;


    public String getAnswerKeyword() {
        return answerKeyword;
    }

    public String getAppType() {
        return appType;
    }

    public Condition getCondition() {
        return condition;
    }

    public String getQuestionOrder() {
        return questionOrder;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setAnswerKeyword(String answerKeyword) {
        this.answerKeyword = answerKeyword;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public void setQuestionOrder(String questionOrder) {
        this.questionOrder = questionOrder;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }
}
