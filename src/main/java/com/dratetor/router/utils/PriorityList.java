package com.dratetor.router.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按优先级排序的列表，优先级高的在前，同优先级按加入顺序
 */
public class PriorityList<T> extends ArrayList<T> {

    private final List<Integer> priorities = new ArrayList<>();

    public void addItem(T item) {
        addItem(item, 0);
    }

    public synchronized void addItem(T item, int priority) {
        int index = 0;
        while (index < priorities.size() && priorities.get(index) >= priority) {
            index++;
        }
        priorities.add(index, priority);
        add(index, item);
    }

    @Override
    public synchronized boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        priorities.remove(index);
        super.remove(index);
        return true;
    }
}
