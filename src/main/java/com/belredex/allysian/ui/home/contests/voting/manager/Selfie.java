package com.belredex.allysian.ui.home.contests.voting.manager;

import com.belredex.allysian.data.api.models.ResultsResponse;
import com.belredex.allysian.data.api.models.selfiecontest.SelfieContestPhoto;
import com.belredex.allysian.data.api.models.selfiecontest.VotingContest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared state of one selfie contest: the contest, the most recent photos, the winners, the
 * user's own photos, the photo being uploaded, and the screens registered for its changes. The
 * update* methods change the lists; the updateChild* methods tell the registered screens.
 */
public class Selfie {

    public VotingContest votingContest;

    public ResultsResponse<SelfieContestPhoto> mostCurrents;
    public List<SelfieContestPhoto> mostCurrentList = new ArrayList<>();
    public SelfieContestPhoto mostCurrentHeader;

    public ResultsResponse<SelfieContestPhoto> winners;
    public List<SelfieContestPhoto> winnerList = new ArrayList<>();
    public SelfieContestPhoto winnerHeader;

    public List<SelfieContestPhoto> myPhotoList = new ArrayList<>();
    public int myPhotosPage = 1;
    public boolean isRequestMyPhotos;

    /** The photo the user is uploading (or has just uploaded). */
    public SelfieContestPhoto photo;

    public boolean canVote = true;
    public boolean canUploadPhoto = true;
    public boolean isGameOver;
    public long remaining_time;

    private long timeUploadPhoto;

    private final List<ChangeStatusListener> listeners = new CopyOnWriteArrayList<>();

    public Selfie(VotingContest votingContest) {
        this.votingContest = votingContest;
        this.isGameOver = votingContest != null && votingContest.is_closed;
        this.remaining_time = votingContest != null ? votingContest.remaining_time : 0;
    }

    public void register(ChangeStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegister(ChangeStatusListener listener) {
        listeners.remove(listener);
    }

    public long getTimeUploadPhoto() {
        return timeUploadPhoto;
    }

    public void setTimeUploadPhoto(long timeUploadPhoto) {
        this.timeUploadPhoto = timeUploadPhoto;
    }

    public void updateCanUpload(boolean canUpload) {
        this.canUploadPhoto = canUpload;
        for (ChangeStatusListener listener : listeners) {
            listener.changeUploadStatus(canUpload);
        }
    }

    public void endGame() {
        isGameOver = true;
        canUploadPhoto = false;
        for (ChangeStatusListener listener : listeners) {
            listener.endGame();
        }
    }

    /** True when the photo's owner is the given user (the one who changed it). */
    public boolean isMyPhoto(String userId) {
        return userId != null && photo != null && photo.user != null && userId.equals(photo.user.user_id);
    }

    /** Copies the photo's vote count (and, for the user's own vote, its voted flag) into every list. */
    public void updateVotes(SelfieContestPhoto changed, boolean fromMe, String updatedByUserId) {
        if (changed == null || changed.id == null) {
            return;
        }
        for (SelfieContestPhoto p : allPhotos()) {
            if (p != null && changed.id.equals(p.id)) {
                p.votes = changed.votes;
                if (fromMe) {
                    p.voted = changed.voted;
                }
            }
        }
    }

    public void updateChildVotes(SelfieContestPhoto changed, boolean fromMe, String updatedByUserId) {
        for (ChangeStatusListener listener : listeners) {
            listener.updateVotes(changed, fromMe, updatedByUserId);
        }
    }

    /**
     * Makes a new photo the most recent's header, the old header heading the listed ones (and puts it
     * first among the user's photos when it is theirs). The user's uploaded photo takes the place of its
     * local stand-in (photo). The listed ones are a new list: Most Recent's grid keeps the one it shows
     * and adds the old header to it itself (MostCurrentFragment.updatePhotos).
     */
    public void addPhoto(SelfieContestPhoto newPhoto) {
        if (newPhoto == null) {
            return;
        }
        boolean mine = newPhoto == photo || isMyPhoto(newPhoto.user != null ? newPhoto.user.user_id : null);
        mostCurrentList = new ArrayList<>(mostCurrentList);
        if (mine) {
            mostCurrentList.remove(photo);
            myPhotoList.remove(photo);
        }
        if (mostCurrentHeader != null && !(mine && mostCurrentHeader == photo)) {
            mostCurrentList.add(0, mostCurrentHeader);
        }
        removeById(mostCurrentList, newPhoto.id);
        mostCurrentHeader = newPhoto;
        if (mine) {
            removeById(myPhotoList, newPhoto.id);
            myPhotoList.add(0, newPhoto);
        }
    }

    public void updateChildPhotos(SelfieContestPhoto newPhoto) {
        for (ChangeStatusListener listener : listeners) {
            listener.updatePhotos(newPhoto);
        }
    }

    /** Removes a deleted photo from every list. */
    public void updateDeletePhoto(SelfieContestPhoto deleted) {
        if (deleted == null) {
            return;
        }
        removeById(mostCurrentList, deleted.id);
        removeById(winnerList, deleted.id);
        removeById(myPhotoList, deleted.id);
        if (mostCurrentHeader != null && deleted.id != null && deleted.id.equals(mostCurrentHeader.id)) {
            mostCurrentHeader = mostCurrentList.isEmpty() ? null : mostCurrentList.remove(0);
        }
        if (winnerHeader != null && deleted.id != null && deleted.id.equals(winnerHeader.id)) {
            winnerHeader = winnerList.isEmpty() ? null : winnerList.remove(0);
        }
    }

    public void updateDeletePhotos(SelfieContestPhoto deleted) {
        for (ChangeStatusListener listener : listeners) {
            listener.updateDeletePhoto(deleted);
        }
    }

    /** Drops the photo whose upload failed from the lists (the header it became gives way to the next). */
    public void deletePhotoUpload() {
        if (photo != null) {
            if (mostCurrentHeader == photo) {
                mostCurrentHeader = mostCurrentList.isEmpty() ? null : mostCurrentList.remove(0);
            }
            mostCurrentList.remove(photo);
            myPhotoList.remove(photo);
            photo = null;
        }
    }

    /** Stores the first page of the most recent photos: the newest is the header, the others are listed. */
    public void setMostCurrent(ResultsResponse<SelfieContestPhoto> response) {
        mostCurrents = response;
        mostCurrentList.clear();
        mostCurrentHeader = null;
        if (response != null && response.results != null) {
            mostCurrentList.addAll(response.results);
            if (!mostCurrentList.isEmpty()) mostCurrentHeader = mostCurrentList.remove(0);
        }
    }

    /** Stores the first page of the winners: the top one is the header, the others are listed. */
    public void setWinners(ResultsResponse<SelfieContestPhoto> response) {
        winners = response;
        winnerList.clear();
        winnerHeader = null;
        if (response != null && response.results != null) {
            winnerList.addAll(response.results);
            if (!winnerList.isEmpty()) winnerHeader = winnerList.remove(0);
        }
    }

    /** Stores a page of the user's photos; the first page replaces the list, later ones append. */
    public void setMyPhoto(ResultsResponse<SelfieContestPhoto> response, boolean isFirstPage) {
        if (isFirstPage) {
            myPhotoList.clear();
        }
        if (response != null && response.results != null) {
            myPhotoList.addAll(response.results);
            if (response.next != null) {
                myPhotosPage++;
            }
        }
    }

    private List<SelfieContestPhoto> allPhotos() {
        List<SelfieContestPhoto> all = new ArrayList<>(mostCurrentList);
        all.addAll(winnerList);
        all.addAll(myPhotoList);
        if (mostCurrentHeader != null) all.add(mostCurrentHeader);
        if (winnerHeader != null) all.add(winnerHeader);
        if (photo != null) all.add(photo);
        return all;
    }

    private static void removeById(List<SelfieContestPhoto> list, String id) {
        if (id == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) != null && id.equals(list.get(i).id)) {
                list.remove(i);
            }
        }
    }
}
