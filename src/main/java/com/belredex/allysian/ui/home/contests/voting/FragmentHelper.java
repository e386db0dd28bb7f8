package com.belredex.allysian.ui.home.contests.voting;

/**
 * The contest screens' page helper: the base page stacks (one stack a tab, push and pop inside a
 * tab, remove() when the screen leaves), under the contests' package.
 */
public class FragmentHelper extends com.belredex.allysian.ui.base.FragmentHelper {

    public FragmentHelper(FragmentAction action) {
        super(action);
    }

    public FragmentHelper(FragmentAction action, int indexPage) {
        super(action, indexPage);
    }

}
