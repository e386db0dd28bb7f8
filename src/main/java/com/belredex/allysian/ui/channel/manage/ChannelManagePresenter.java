/*
 * Presenter for the manage screen. initialize runs the GetBrandingColor use case with a
 * subscriber, and the subscriber forwards each emitted color to the bound view. bindView must come
 * before initialize for the color to be shown.
 */
package com.belredex.allysian.ui.channel.manage;

import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.ui.base.Presenter;

public class ChannelManagePresenter extends Presenter<u421hannelManageView> implements IChannelManagePresenter {

    /**
     * Kept alongside the base class's copy so the inner subscriber can reach the view directly.
     */
    private u421hannelManageView view;
    private GetBrandingColor getBrandingColor;

    public ChannelManagePresenter(GetBrandingColor getBrandingColor) {
        this.getBrandingColor = getBrandingColor;
    }

    @Override
    public void initialize() {
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    @Override
    public void bindView(u421hannelManageView view) {
        this.view = view;
        super.bindView(view);
    }

    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(final String brandingColor) {
            super.onNext(brandingColor);

            // A color arriving with no bound view is dropped.
            if (view == null) {
                return;
            }

            view.renderBrandingColor(brandingColor);
        }

        /**
         * Errors only reach DefaultSubscriber; the view is not told, so default colors remain.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
