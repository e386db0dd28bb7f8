package com.belredex.allysian.ui.view;

import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.db.ConnectionItemsDao;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.entities.ConnectionItem;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.enums.AudienceApiMap;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.responses.AudienceResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Turns Spyglass query tokens into mention suggestions for one RichEditorView. For '@' it tries
 * local connections first, then pages through server audience results and delivers them to the
 * "server" bucket.
 */
public class SpyglassQueryTokenReceiver implements QueryTokenReceiver {

    private static final String TAG = SpyglassQueryTokenReceiver.class.getSimpleName();
    /**
     * Enum denoting the result type for the suggestions bucket.
     */
    private static final String BUCKET_SERVER = "server";
    /**
     * The maximum number of results we're allowed to return.
     */
    private static final int LIMIT = 20;
    /**
     * The list of mentionables that are used to populate the suggestions
     */
    private List<Mentionable> mMentionables;
    /**
     * The last processed query
     */
    private String mLastKeyword;
    /**
     * A copy of the query string
     */
    private String mKeyword;
    /**
     * Our start offset for the next server search.
     */
    private int mStart;
    /**
     * Our start offset for the last query we processed
     */
    private int mLastStart;
    /**
     * Indicates whether a new search should be performed
     */
    private boolean mHasMoreResults;
    /**
     * List of audience types that we want to perform a search for
     */
    private List<String> mAudienceTypes = new ArrayList<>();
    /**
     * The current character that we're using for audience search
     */
    private char mExplicitChar;
    /**
     * The current query token
     */
    private QueryToken mQueryToken;
    /**
     * The token string
     */
    private String mTokenString;

    private RichEditorView editor;

    /**
     * Construct
     *
     * @param editor the editor that receives the suggestions
     */
    public SpyglassQueryTokenReceiver(RichEditorView editor) {
        this.editor = editor;
    }

    /**
     * Whenever a query token is received from Spyglass, we need to add this as a result and
     * then run a new audience search.
     *
     * @param queryToken The latest query received from Spyglass
     * @return A list of the bucket(s) for which this query receiver is processing.
     */
    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        // Every query is reported under the single "server" bucket, including local results.
        List<String> buckets = Collections.singletonList(BUCKET_SERVER);
        mExplicitChar = queryToken.getExplicitChar();
        mQueryToken = queryToken;

        // Make a copy of our query
        mKeyword = queryToken.getKeywords();
        mTokenString = queryToken.getTokenString();

        // A new list per query, so in-flight callbacks from an older keyword never add to the
        // current suggestions.
        mMentionables = new ArrayList<>();
        mAudienceTypes.clear();
        // Any explicit char other than '@' or '#' leaves mAudienceTypes empty, and the search runs
        // with no type filter.
        if (mExplicitChar == '@') {
            // Add audience types
            mAudienceTypes.add("USER_MENTION");
            mAudienceTypes.add("PAGE_MENTION");
            mAudienceTypes.add("GROUP_MENTION");
        } else if (mExplicitChar == '#') {
            // Add audience types
            mAudienceTypes.add("HASHTAG");
        }
        mStart = 0;
        // We've got a new query so we're starting over.
        mHasMoreResults = true;

        // Perform the audience search.
        performAudienceSearch();
        return buckets;
    }

    /**
     * For '@' mentions on the first page, searches the local connections first and delivers them.
     * If fewer than LIMIT local results were found, the server is queried as well.
     */
    public void performAudienceSearch() {
        // Set to false by the last page, by a failed call, or never reset until a new query or
        // reset().
        if (!mHasMoreResults) {
            return;
        }
        List<AudienceResponse> localResults = new ArrayList<>();
        // Local lookup only on the first page of '@' queries. Both results go into one HashSet, so
        // equal ConnectionItems found by display name and by "@" + keyword appear once.
        if(this.mStart == 0 && mExplicitChar == '@'){
            ConnectionItemsDao connectionItemsDao = SkylabDatabase.getDatabase(SkylabApplication.getInstance()).connectionItemsDao();
            Set<ConnectionItem> connectionsByDisplayName = new HashSet<>();
            List<ConnectionItem> localConnections = connectionItemsDao.queryDisplayByKeywordWithNonNullAudience(mKeyword);
            if (localConnections != null) {
                connectionsByDisplayName.addAll(localConnections);
            }
            List<ConnectionItem> localConnectionsByAudienceName = connectionItemsDao.queryAudienceNameByKeyword("@" + mKeyword);
            if (localConnectionsByAudienceName != null) {
                connectionsByDisplayName.addAll(localConnectionsByAudienceName);
            }
            for(ConnectionItem item : connectionsByDisplayName){
                localResults.add(item.toAudienceResponse());
            }
            if(localResults.size() > 0){
                for(AudienceResponse audienceResponse : localResults){
                    mMentionables.add(new AtMentionMentionable(audienceResponse));
                }
            }
        }
        if (localResults.size() > 0) {
            LogCat.e(TAG, "Delivering {0} local results", localResults.size());
            for (AudienceResponse localResult : localResults) {
                LogCat.e(TAG, localResult.toString());
            }
            // Local hits are delivered right away so suggestions show before the server answers.
            deliverResults();
        }else{
            LogCat.e(TAG, "NO LOCAL RESULTS FOUND");
        }
        // Example: 5 local hits are below 20, so the server is also queried; 20 or more skips the
        // server.
        if (localResults.size() < LIMIT) {
            this.internalPerformAudienceSearch(mKeyword, mStart);
        }
    }

    private void internalPerformAudienceSearch(final String keyword, final int start) {
        if (!mHasMoreResults) {
            return;
        }
        mLastKeyword = keyword;
        mLastStart = start;
        AltazoApiHelper.set(editor.getContext())
                .addParam("appKey", Altazo.getInstance().getAppKey())
                .accountId(null)
                .audienceApi()
                .performGetAudienceList(keyword, AudienceApiMap.OWNER_DISPLAY, false, start, LIMIT, true, mAudienceTypes, (apiCall, response, sException, connException) -> {
                    // Responses for a superseded keyword are dropped. Paging state is compared
                    // only by keyword, so an equal keyword from a new token is still accepted.
                    if (!keyword.equals(mKeyword)) {
                        // We've moved on, need to ignore this result.
                        return;
                    }
                    switch (apiCall) {

                        case Valid: {
                            mHasMoreResults = response.hasMoreResults();
                            // Sets mStart to start plus the count. From 0 with 20 items
                            // gives 20; the next call with start 20 and 20 items gives 40.
                            mStart = start + response.getCount();
                            if (mExplicitChar == '@') {
                                for (AudienceResponse audienceResponse : response.getItems()) {
                                    // Skip audiences that are already in the list.
                                    boolean mentionableExists = false;
                                    for (Mentionable mentionable : mMentionables) {
                                        // Deduplicates by audience id against everything gathered
                                        // so far, including local results, so no audience is
                                        // listed twice.
                                        if (mentionable instanceof AtMentionMentionable && ((AtMentionMentionable) mentionable).getAudienceId().equals(audienceResponse.getId())) {
                                            mentionableExists = true;
                                            break;
                                        }
                                    }
                                    if (!mentionableExists) {
                                        mMentionables.add(new AtMentionMentionable(audienceResponse));
                                    }
                                }
                            } else if (mExplicitChar == '#') {
                                for (AudienceResponse audienceResponse : response.getItems()) {
                                    // Skip audiences that are already in the list.
                                    boolean mentionableExists = false;
                                    for (Mentionable mentionable : mMentionables) {
                                        if (mentionable instanceof HashTagMentionable && ((HashTagMentionable) mentionable).getAudienceId().equals(audienceResponse.getId())) {
                                            mentionableExists = true;
                                            break;
                                        }
                                    }
                                    if (!mentionableExists) {
                                        mMentionables.add(new HashTagMentionable(audienceResponse));
                                    }
                                }
                            }
                            deliverResults();
                            break;
                        }
                        // Any non-Valid outcome stops further paging for this query and leaves the
                        // current suggestions as they are.
                        default: {
                            mHasMoreResults = false;
                            break;
                        }
                    }
                });
    }

    /**
     * A quick method to deliver the results to our calling ViewGroup.
     */
    public void deliverResults() {
        if (editor != null) {
            // Each delivery sends the full accumulated list for the current token, not only the
            // newest page.
            SuggestionsResult result = new SuggestionsResult(mQueryToken, mMentionables);
            editor.onReceiveSuggestionsResult(result, BUCKET_SERVER);
        }
    }

    /**
     * Resets this query receiver.
     */
    public void reset() {
        // Forces the next query to start from offset 0 with paging enabled; the -1 start marks
        // that nothing has been processed.
        mLastStart = -1;
        mLastKeyword = null;
        mStart = 0;
        mKeyword = null;
        mHasMoreResults = true;
    }
}
