package com.belredex.allysian.ui.chat_v2.group_info;

import com.belredex.allysian.ui.base.Presenter;

/**
 * Keeps the "do not disturb" state of the one-to-one chat info screen and shows it on the screen
 * each time it changes (and when the screen attaches).
 */
public class SingleChatInfoPresenter extends Presenter<SingleChatInfoActivityView> implements ISingleChatInforPresenter {

    private boolean doNotDisturb;

    public SingleChatInfoPresenter() {
    }

    @Override
    public void bindView(SingleChatInfoActivityView view) {
        super.bindView(view);
        view.isDND(doNotDisturb);
    }

    @Override
    public void muteGroupChat() {
        setDoNotDisturb(true);
    }

    @Override
    public void umuteGroupChat() {
        setDoNotDisturb(false);
    }

    private void setDoNotDisturb(boolean dnd) {
        doNotDisturb = dnd;
        SingleChatInfoActivityView view = view();
        if (view != null) {
            view.isDND(dnd);
        }
    }
}
