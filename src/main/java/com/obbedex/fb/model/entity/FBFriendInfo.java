/*
 * Holds one Facebook friend as a mutable bean. On the friend-list path the presenter sets only
 * fbId and json from each Graph entry, keys the object by fbId, and later sets uId from the server
 * mapping, so name and picture stay null there.
 */
package com.obbedex.fb.model.entity;

/**
 * @类描述：<p>简单描述好友信息</p>
 */
public class FBFriendInfo {

    /**
     * fb id
     */
    private String fbId;
    /**
     * fb name
     */
    private String name;
    /**
     * the original fb portrait data
     */
    private String picture;
    /**
     * the original fb user json
     */
    private String json;
    /**
     * game id
     */
    private String uId;

    public String getuId() {
        return uId;
    }


    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getFbId() {
        return fbId;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public FBFriendInfo() {
    }

    /**
     * Arguments come in the order fbId, name, picture, uId, json, which differs from the field
     * order, so callers must match positions.
     */
    public FBFriendInfo(String fbId, String name, String picture, String uId, String json){
        this.fbId = fbId;
        this.name = name;
        this.picture = picture;
        this.uId = uId;
        this.json = json;
    }
}
