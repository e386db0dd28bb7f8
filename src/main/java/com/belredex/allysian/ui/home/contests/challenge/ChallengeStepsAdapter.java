/*
 * Shows a challenge's steps in a list with two fixed header rows on top: the step header at
 * position 0 and the redeem-challenge block at position 1. Step rows start at position 2, so every
 * data index is shifted by HEADER_SIZE when reading or notifying. The owner must hand over both
 * header views through the setters before the list asks for holders. Each step row is a StepHolder
 * that forwards image loading, actions and claim clicks to the two listener interfaces.
 */
package com.belredex.allysian.ui.home.contests.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.ChallengeStep;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

class ChallengeStepsAdapter extends BaseAdapter<ChallengeStep, BaseHolder> {


		/**
		 * These values are used both as view types and as the fixed adapter positions of the
		 * headers, so changing one changes which row is treated as a header.
		 */
		private final int HEADER_REDEEM_CHALLENGE = 1;

		private final int HEADER_STEP = 0;
		private final int ITEM_NORMAL = 2;

		/**
		 * Number of header rows before the first step, for example 3 steps give an item count of
		 * 5.
		 */
		private static int HEADER_SIZE = 2;

		private ChallengeStepEvent challengeStepEvent;
	    private ListenerRedeem listenerRedeem;

		private RedeemChallengeLayout redeemChallengeLayout;
	    private HeaderStep headerStep;


	    interface ListenerRedeem {

	        void onClickClaim(ChallengeStep challengeStep, int postion);

	        void gotoDetailPhoto(ChallengeStep challengeStep);
	    }

		interface ChallengeStepEvent {
			void showImage(String url, ImageView imageView, float rounded);

			void dialogAction(ChallengeStep challengeStep, int size, String type);
		}

		ChallengeStepsAdapter(LayoutInflater inflater, ChallengeStepEvent challengeStepEvent , ListenerRedeem listenerRedeem) {
			super(inflater);
			this.challengeStepEvent = challengeStepEvent;
			this.listenerRedeem = listenerRedeem;
		}

		@Override
		public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The step layout is inflated for every view type and dropped again for the two header
			// types, which reuse the views passed in through the setters.
			View layoutView = inflater.inflate(R.layout.item_step_of_challenge, parent, false);
			BaseHolder baseHolder = new StepHolder(layoutView,challengeStepEvent, listenerRedeem);
	        switch (viewType) {
	            case HEADER_STEP:
	                baseHolder = new BaseHolder<>(headerStep);
	                break;
	            case HEADER_REDEEM_CHALLENGE:
	                baseHolder = new BaseHolder<>(redeemChallengeLayout);
	                break;
	        }
			return baseHolder;
		}

		@Override
		public int getItemViewType(int position) {
	        if (isHeaderSteps(position)){
	            return HEADER_STEP;
	        }

	        if (isRedeemChallenge(position)){
	            return HEADER_REDEEM_CHALLENGE;
	        }
			return ITEM_NORMAL;
		}

		@Override
		public void onBindViewHolder(BaseHolder holder, int position) {
			holder.bind(getItemAt(position), position);
		}

	    public ChallengeStep getItemAt(int position) {
			// Header rows and NO_POSITION (-1) have no step and bind with null; position 3 maps to
			// dataSource index 1.
			if (position == -1 || isHeaderSteps(position) || isRedeemChallenge(position)) return null;
	        return dataSource.get(position - HEADER_SIZE);
	    }

	void setRedeemChallengeLayout(RedeemChallengeLayout redeemChallengeLayout) {
	        this.redeemChallengeLayout = redeemChallengeLayout;
	    }

	void setHeaderStep(HeaderStep headerStep) {
	        this.headerStep = headerStep;
	    }


		@Override
		public int getItemCount() {
			return dataSource.size() + HEADER_SIZE;
		}

		public void remove() {
			challengeStepEvent = null;
		}



		void updateChallengeStep(ChallengeStep challengeStep) {
			if (challengeStep == null) {
				return;
			}
			int index = -1;
			for (int i = 0; i < dataSource.size(); ++i) {
				// Only the first step with a matching id is replaced; if none matches, nothing is
				// notified.
				if (dataSource.get(i).id == challengeStep.id) {
					index = i;
					dataSource.set(i, challengeStep);
					break;
				}
			}
			if (index > -1) {
				// adapter positions are shifted by the header rows
				notifyItemChanged(index + HEADER_SIZE);
			}
		}


		private boolean isHeaderSteps(int position) {
			return position == HEADER_STEP;
		}

		private boolean isRedeemChallenge(int position) {
			return position == HEADER_REDEEM_CHALLENGE;
		}

}
