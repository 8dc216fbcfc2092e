/*
 * A mutable holder for the state of one selected list item: its position, like and favorite flags,
 * and like count. It also carries a vote result, comment lists, a news-comment entity and a list
 * of CurrEavlModel items. It has no logic beyond getters and setters. Each int field starts at 0
 * and each reference at null until a setter runs, and no setter checks its value.
 */
package com.jallevex.util;

import com.jallevex.entity.NewsCommentEntity;
import com.jallevex.model.CommentModel;
import com.jallevex.model.CurrEavlModel;
import com.jallevex.model.EvaluateResltModel;

import java.util.List;

public class DataSynEvent {
    //选中条目 position
    private  int index;
    //选中条目 love状态 0没点，1点过了
    private  int comFlag;
    //选中条目 favorite状态 0未收藏，1收藏了
    private  int colFlag;
    //选中条目 love 点赞数量
    private  int count;
    /**
     * State has no documented meaning here. Any int is stored as given, and it reads 0 until
     * setState is called.
     */
    private  int state;

    //投票bean
    private EvaluateResltModel bean;

    /**
     * The list getters and setters hand over the same list object rather than a copy. A receiver
     * that edits the list changes what every later reader of this event sees.
     */
    private List<CommentModel> list_comment;
    //回复新闻状态
    private int reply_state;
    //评论
    private List<CommentModel> list_newcomment;
    // 新闻状态
    private NewsCommentEntity newsCommentEntity;

    /**
     * Has no access modifier, unlike the other fields, so classes in com.jallevex.util can
     * reach it without the getter.
     */
    List<CurrEavlModel> list_curr;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getComFlag() {
        return comFlag;
    }

    public void setComFlag(int comFlag) {
        this.comFlag = comFlag;
    }

    public int getColFlag() {
        return colFlag;
    }

    public void setColFlag(int colFlag) {
        this.colFlag = colFlag;
    }

    /**
     * Count is independent of comFlag. Toggling the like flag does not adjust it, so a caller that
     * changes one must set the other itself.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public EvaluateResltModel getBean() {
        return bean;
    }

    public void setBean(EvaluateResltModel bean) {
        this.bean = bean;
    }

    public List<CommentModel> getList_comment() {
        return list_comment;
    }

    public void setList_comment(List<CommentModel> list_comment) {
        this.list_comment = list_comment;
    }

    public int getReply_state() {
        return reply_state;
    }

    public void setReply_state(int reply_state) {
        this.reply_state = reply_state;
    }

    public List<CommentModel> getList_newcomment() {
        return list_newcomment;
    }

    public void setList_newcomment(List<CommentModel> list_newcomment) {
        this.list_newcomment = list_newcomment;
    }

    public NewsCommentEntity getNewsCommentEntity() {
        return newsCommentEntity;
    }

    public void setNewsCommentEntity(NewsCommentEntity newsCommentEntity) {
        this.newsCommentEntity = newsCommentEntity;
    }

    public List<CurrEavlModel> getList_curr() {
        return list_curr;
    }

    public void setList_curr(List<CurrEavlModel> list_curr) {
        this.list_curr = list_curr;
    }
}
