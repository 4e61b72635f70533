/*
 * Holds per-component state that callers fill in and read back: titles and a current title, a
 * key-value Params bag, protocol names, init and status flags, the current event number, group and
 * description, plus an optional wrapped object of type T. Nothing here acts on that state itself,
 * so a component's behaviour depends on the code that registers it keeping these values in step.
 */
package com.dratetor.router.component;

import android.text.TextUtils;

import com.dratetor.router.annotation.model.ComponentGroup;
import com.dratetor.router.utils.Params;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件的基础类
 * <p>
 * 所有组件抽象都继承于该类
 *
 * @see AdServiceComponent
 */
@SuppressWarnings("unused")
public class BaseComponent<T> {
    private boolean isInit = false;
    private List<String> titles = new ArrayList<>();
    private String currentTitle = "";
    private boolean hasCustomTitles = false;
    private Params mParams = new Params();
    private List<String> protocols = new ArrayList<>();
    private boolean status = true;
    /**
     * Stays -1 until setCurrentEvent stores a value.
     */
    private int currentEvent = -1;
    private String group = ComponentGroup.DEFAULT;
    private String desc = "";
    private T mObj;

    public BaseComponent() {

    }

    public BaseComponent(T obj) {
        mObj = obj;
    }

    /**
     * Returns the live list, so changes the caller makes to it show up in this component.
     */
    public List<String> getTitles() {
        return titles;
    }

    /**
     * Appends to the existing titles rather than replacing them, and skips null or empty input;
     * unlike addTitle it keeps duplicates and empty strings, so setTitles(["a"]) after
     * addTitle("a") leaves ["a", "a"].
     */
    public void setTitles(List<String> titles) {
        if (titles != null && !titles.isEmpty()) {
            this.titles.addAll(titles);
        }
    }

    /**
     * Ignores null or empty titles and any title already present, so calling addTitle("a") twice
     * keeps one entry.
     */
    public void addTitle(String title) {
        if (!TextUtils.isEmpty(title) && !titles.contains(title)) {
            titles.add(title);
        }
    }

    public List<String> getProtocols() {
        return protocols;
    }

    /**
     * Replaces the list reference itself, so passing null makes getProtocols return null.
     */
    public void setProtocols(List<String> protocols) {
        this.protocols = protocols;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void putParams(String key, Object value) {
        mParams.put(key, value);
    }

    public Object getParams(String key) {
        return mParams.get(key);
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    public boolean status() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCurrentEvent() {
        return currentEvent;
    }

    public void setCurrentEvent(int currentEvent) {
        this.currentEvent = currentEvent;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isHasCustomTitles() {
        return hasCustomTitles;
    }

    public void setHasCustomTitles(boolean hasCustomTitles) {
        this.hasCustomTitles = hasCustomTitles;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getObj() {
        return mObj;
    }

    /**
     * Expects a Params to have been stored under "component.params" through putParams; the value
     * is cast to Params, so any other non-null type stored there throws ClassCastException.
     */
    public String getComponentParams(String key) {
        Params params = (Params) mParams.get("component.params");
        return params.getString(key);
    }
}
