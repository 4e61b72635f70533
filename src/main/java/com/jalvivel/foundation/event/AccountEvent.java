/*
 * Carries one account-page event as an integer ID plus one of two sets of data. The first set is
 * the page's context, page manager, activity and an optional parameter map. The second is the
 * request code, result code and Intent of an activity result. Each constructor fills only one set,
 * so the getters for the other set return null or zero. Only the event ID and the first set have
 * setters.
 */
package com.jalvivel.foundation.event;

import android.content.Context;
import android.content.Intent;

import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.PageManager;

import java.util.HashMap;

public class AccountEvent {

    //account界面部分事件
    public static final int ACCOUNT_PAGE_BIND_EMAIL = 1;
    /**
     * 1 << 1 evaluates to 2, so the five codes run 1 to 5. Because 3 equals 1 | 2, they are
     * distinct values to compare for equality, not bits to combine.
     */
    public static final int ACCOUNT_PAGE_EMAIL_BINDED = 1 << 1;
    public static final int ACCOUNT_PAGE_EDIT_PASSWORD_BUTTON = 3;
    public static final int ACCOUNT_PAGE_SWITCH_ACCOUNT_BUTTON = 4;
    public static final int BIND_FACEBOOK = 5;

    private int eventID;
    /**
     * Only the activity-result constructor sets these three fields, and nothing else changes them,
     * so after the other constructors they stay 0, 0 and null.
     */
    int requestCode;
    int resultCode;
    Intent data;

    private Context context;
    private PageManager pageManager;
    private BJMGFActivity bjmgfActivity;
    private HashMap<String, Object> params;

    public AccountEvent(int eventID, Context context, PageManager pageManager, BJMGFActivity bjmgfActivity, HashMap<String, Object> params) {
        this.eventID = eventID;
        this.context = context;
        this.pageManager = pageManager;
        this.bjmgfActivity = bjmgfActivity;
        this.params = params;
    }

    /**
     * Delegates with a null map, so getParams returns null unless setParams is called later.
     */
    public AccountEvent(int eventID, Context context, PageManager pageManager, BJMGFActivity bjmgfActivity) {
        this(eventID, context, pageManager, bjmgfActivity, null);
    }

    public AccountEvent(int messageEventId, int requestCode, int resultCode, Intent data) {
        this.eventID = messageEventId;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public void setPageManager(PageManager pageManager) {
        this.pageManager = pageManager;
    }

    public BJMGFActivity getBjmgfActivity() {
        return bjmgfActivity;
    }

    public void setBjmgfActivity(BJMGFActivity bjmgfActivity) {
        this.bjmgfActivity = bjmgfActivity;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
