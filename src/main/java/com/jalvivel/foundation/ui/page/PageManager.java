package com.jalvivel.foundation.ui.page;

import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * 页面栈：在一个容器（dialog 或 activity）中切换页面
 */
public class PageManager {

    private final ViewGroup container;
    private final Runnable onEmpty;
    private final LinkedList<ViewPage> pages = new LinkedList<>();

    /**
     * @param container 页面容器
     * @param onEmpty   最后一个页面返回时关闭宿主
     */
    public PageManager(ViewGroup container, Runnable onEmpty) {
        this.container = container;
        this.onEmpty = onEmpty;
    }

    public ViewPage getCurrentPage() {
        return pages.peekLast();
    }

    /**
     * 当前页面的上一页，没有时为 null
     */
    public ViewPage getPreviousPage() {
        return pages.size() > 1 ? pages.get(pages.size() - 2) : null;
    }

    public void addPage(ViewPage page) {
        detachCurrent();
        pages.add(page);
        attachCurrent();
    }

    /**
     * 清空页面栈，只留下新页面
     */
    public void clearTopPage(ViewPage page) {
        clean();
        addPage(page);
    }

    /**
     * 用新页面替换当前页面
     */
    public void replacePage(ViewPage page) {
        detachCurrent();
        pages.pollLast();
        pages.add(page);
        attachCurrent();
    }

    /**
     * 回到上一页，没有上一页时关闭宿主
     */
    public void previousPage() {
        if (pages.size() <= 1) {
            onEmpty.run();
            return;
        }
        detachCurrent();
        pages.pollLast();
        attachCurrent();
    }

    /**
     * 回到栈底的第一页
     */
    public void backToTopPage() {
        if (pages.size() <= 1) {
            return;
        }
        detachCurrent();
        while (pages.size() > 1) {
            pages.pollLast();
        }
        attachCurrent();
    }

    /**
     * 回到标记为 tag 的页面，没有这个页面时回到第一页
     */
    public void backToTopPage(String tag) {
        int index = -1;
        for (int i = 0; i < pages.size(); i++) {
            if (tag != null && tag.equals(pages.get(i).getTag())) {
                index = i;
            }
        }
        if (index < 0) {
            backToTopPage();
            return;
        }
        detachCurrent();
        while (pages.size() > index + 1) {
            pages.pollLast();
        }
        attachCurrent();
    }

    /**
     * 移除全部页面
     */
    public void clean() {
        detachCurrent();
        pages.clear();
    }

    private void detachCurrent() {
        ViewPage current = pages.peekLast();
        if (current != null) {
            current.onDetach();
            container.removeAllViews();
        }
    }

    private void attachCurrent() {
        ViewPage current = pages.peekLast();
        if (current != null) {
            current.onAttach(container);
            if (current == pages.peekLast()) {
                container.addView(current.getPageView());
            }
        }
    }
}
