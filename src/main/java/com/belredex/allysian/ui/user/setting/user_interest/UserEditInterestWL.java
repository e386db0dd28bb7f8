package com.belredex.allysian.ui.user.setting.user_interest;

/**
 * The white-label colours of the interest editor: the link colour of its buttons and the colours
 * of smart tags, unselected and selected.
 */
public class UserEditInterestWL {
    public String mainColor;
    public String pathSmart;
    public String pathSmartSelected;
}
