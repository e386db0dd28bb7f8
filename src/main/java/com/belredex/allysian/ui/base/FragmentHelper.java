package com.belredex.allysian.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pages of a tabbed screen in one container: every page fragment is added once and
 * shown or hidden as the tab changes. Each page has its own stack, so a fragment pushed on a page
 * covers it until it is popped.
 */
public class FragmentHelper {

    /** The screen that owns the pages: it makes them and names their container. */
    public interface FragmentAction {
        NewBaseFragment[] initFragment();

        FragmentManager setFragmentManager();

        /** The id of the view that holds the pages. */
        int getLayoutId();
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<NewBaseFragment>> pages = new ArrayList<>();
    private int pageIndex;

    public FragmentHelper(FragmentAction action) {
        this(action, 0);
    }

    public FragmentHelper(FragmentAction action, int indexPage) {
        this.fragmentManager = action.setFragmentManager();
        this.containerId = action.getLayoutId();
        NewBaseFragment[] fragments = action.initFragment();
        if (fragments == null) {
            fragments = new NewBaseFragment[0];
        }
        pageIndex = indexPage >= 0 && indexPage < fragments.length ? indexPage : 0;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            List<NewBaseFragment> stack = new ArrayList<>();
            NewBaseFragment fragment = fragments[i];
            if (fragment != null) {
                stack.add(fragment);
                transaction.add(containerId, fragment, tagOf(i, 0));
                if (i != pageIndex) {
                    transaction.hide(fragment);
                }
            }
            pages.add(stack);
        }
        transaction.commitAllowingStateLoss();
    }

    private static String tagOf(int page, int depth) {
        return "page_" + page + "_" + depth;
    }

    private List<NewBaseFragment> currentStack() {
        return pageIndex < pages.size() ? pages.get(pageIndex) : new ArrayList<>();
    }

    /** Shows the top fragment of the given page and hides the one shown before. */
    public void showFragment(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = peek();
        if (current != null) {
            transaction.hide(current);
        }
        pageIndex = index;
        Fragment next = peek();
        if (next != null) {
            transaction.show(next);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Covers the current page with the given fragment. */
    public void pushFragment(NewBaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        List<NewBaseFragment> stack = currentStack();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment current = peek();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(containerId, fragment, tagOf(pageIndex, stack.size()));
        transaction.commitAllowingStateLoss();
        stack.add(fragment);
    }

    /**
     * Removes the fragment on top of the current page and shows the one below it. Returns false
     * when only the page itself is left, so the caller can handle back itself.
     */
    public boolean popFragment() {
        List<NewBaseFragment> stack = currentStack();
        if (stack.size() <= 1) {
            return false;
        }
        NewBaseFragment top = stack.remove(stack.size() - 1);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(top);
        transaction.show(stack.get(stack.size() - 1));
        transaction.commitAllowingStateLoss();
        return true;
    }

    /** The fragment shown on the current page, or null when the page has none. */
    public NewBaseFragment peek() {
        List<NewBaseFragment> stack = currentStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** How many fragments the current page holds (the page and what covers it). */
    public int getCurrentPageSize() {
        return currentStack().size();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /** Takes every page and pushed fragment out of the container. */
    public void remove() {
        if (fragmentManager.isDestroyed()) {
            pages.clear();
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (List<NewBaseFragment> stack : pages) {
            for (NewBaseFragment fragment : stack) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        pages.clear();
    }
}
