package com.belredex.allysian.ui.home.contests.voting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.ui.home.contests.voting.manager.ChangeStatusListener;
import com.belredex.allysian.ui.home.contests.voting.manager.Selfie;
import com.belredex.allysian.ui.home.contests.voting.manager.VotingContestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the selfie contest listing photos of the contest's shared state (who posted each and
 * its votes); it redraws when the contest's votes or photos change.
 */
public abstract class VotingPhotoListFragment extends NewBaseFragment implements ChangeStatusListener {

    protected String contestId;
    protected Selfie selfie;
    private final List<SelfieContestPhoto> photos = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    /** The photos this page lists, from the contest's shared state. */
    protected abstract List<SelfieContestPhoto> photosOf(Selfie selfie);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voting_photo_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contestId = getArguments().getString(VotingContestActivity.CONTEST);
        }
        selfie = VotingContestManager.getsInstance().getSelfie(contestId);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.rvVotingPhotos);
        tvEmpty = view.findViewById(R.id.tvVotingPhotosEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        if (selfie != null) {
            selfie.register(this);
        }
        refresh();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void work() {
        refresh();
    }

    @Override
    protected void remove() {
        if (selfie != null) {
            selfie.unRegister(this);
        }
    }

    protected void refresh() {
        photos.clear();
        if (selfie != null) {
            photos.addAll(photosOf(selfie));
        }
        adapter.notifyDataSetChanged();
        if (tvEmpty != null) {
            tvEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updateVotes(SelfieContestPhoto selfieContestPhoto, boolean fromMe, String updatedByUserId) {
        refresh();
    }

    @Override
    public void updatePhotos(SelfieContestPhoto selfieContestPhoto) {
        refresh();
    }

    @Override
    public void updateDeletePhoto(SelfieContestPhoto selfieContestPhoto) {
        refresh();
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 24, 32, 24);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SelfieContestPhoto photo = photos.get(position);
            String name = photo.user != null ? photo.user.displayName() : "";
            ((TextView) holder.itemView).setText(holder.itemView.getContext()
                    .getString(R.string.voting_photo_row, position + 1, name, photo.votes));
            holder.itemView.setOnClickListener(v -> {
                if (getActivity() instanceof VotingContestActivity) {
                    ((VotingContestActivity) getActivity()).showPhotoDetail(photo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    };
}
