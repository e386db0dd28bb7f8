/*
 * Decides whether each Content item stays in a browse list, and holds curated album ids read from
 * white-label settings. getAdditionalInformation is a suspend call. It first reads the curated
 * album ids from the settings, then fetches each of those albums and stores the album id lists
 * found in its metadata. The customContentCheck predicate returns true to keep an item. It parses
 * channel-like metadata and rejects items that are unpublished, hidden or unparsable. All state is
 * held in plain vars with no synchronisation.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.sdk.helpers.LogCat
import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.white_label.data_model.ChannelAlbumMetaData
import com.altazo.white_label.data_model.ChannelUtils
import com.altazo.white_label.repository.WhiteLabelRepository

class CustomContentCheck() : ICustomContentCheck
{


    // These come from the white-label wl_items. They stay null until getAdditionalInformation
    // finds a matching entry, and a null id means that album is never fetched.
    override var curatedChannelAlbumId: Long? = null;
    override var curatedTrainingAlbumId: Long? = null;
    override var curatedChallengeAlbumId: Long? = null;
    override var curatedTournamentAlbumId: Long? = null;


    // These are the album ids listed in each curated album's metadata. They are empty until
    // loaded, and they are reset to empty when that metadata cannot be parsed.
    override var curatedChannelAlbumIds: List<Long> = listOf();
    override var curatedTrainingAlbumIds: List<Long> = listOf();
    override var curatedChallengeAlbumIds: List<Long> = listOf();
    override var curatedTournamentAlbumIds: List<Long> = listOf();


    // Filters out channel-like content that is unpublished, hidden or has unreadable metadata
    override var customContentCheck: (Content) -> Boolean = { item ->
        item?.let{
            LogCat.i("Content Check", "Checking Content ${item.title} album id ${item.albumId}.");
            when (item.type)
            {
                Type.Channel -> curatedChannelAlbumIds;
                Type.Training -> curatedTrainingAlbumIds;
                Type.Challenge -> curatedChallengeAlbumIds;
                else ->{}
            };

            // Only these eight types must have parsable, published and visible metadata. Any other
            // type, for example a tournament, is kept without parsing.
            val ret = when(item.type)
            {
                Type.Channel, Type.Training, Type.Challenge,
                Type.ChannelPost, Type.TrainingPost,
                Type.TopicCategory, Type.Topic, Type.TopicPost->
                {
                    // A null result means the item's raw metaData could not be read as
                    // ChannelAlbumMetaData for its albumId.
                    val metaData: ChannelAlbumMetaData? = ChannelUtils.toChannelAlbumMetaData( item.metaData, item.albumId);
                    if( metaData != null)
                    {
                        // The published flag is checked before visibility. For example, an
                        // unpublished Channel returns false even if its visibility tags would show
                        // it.
                        if(!metaData.is_published)
                        {
                            LogCat.i("Content Check", "Content '${item.title}' is not published and will be filtered out.");
                            return@let false;
                        }
                        else if(!ChannelUtils.isVisibilityShow( metaData.visibility_show, metaData.visibility_tag_ids, metaData.visibility_filter_operator))
                        {
                            LogCat.i("Content Check", "Content '${item.title}' is not visible and will be filtered out.");
                            return@let false;
                        }
                        else {
                            true
                        }
                    }
                    else
                    {
                        LogCat.i("Content Check", "Content '${item.title}' has bad metadata and will be filtered out.");
                        return@let false;
                    }
                }
                else -> true
            };

            // true keeps the item and false drops it.
            ret;
        } ?: true;
    };


    // The steps run in order: settings first, because the four album ids come from them, then up
    // to four getAlbum calls, one after another.
    override suspend fun getAdditionalInformation(
        whiteLabelRepository: WhiteLabelRepository,
        albumClient: AlbumClient?,
        loggedInUserId: Long?
    )
    {

        val whiteLabelSettings = whiteLabelRepository.getWhiteLabelSettings();
        val staticItems = whiteLabelSettings.wl_items;
        // If wl_items is null, the four ids keep their earlier values instead of being cleared.
        staticItems?.let{
            curatedChannelAlbumId = it.curated_channel?.id;
            curatedTrainingAlbumId = it.curated_training?.id;
            curatedChallengeAlbumId = it.curated_challenge?.id;
            curatedTournamentAlbumId = it.curated_tournaments?.id;
        }

        curatedChannelAlbumId?.let {
            // With no logged-in user, -1 is sent as the account id. If albumClient is null or
            // getAlbum returns null, the list is left unchanged. If the metadata cannot be parsed,
            // the list becomes empty.
            albumClient?.getAlbum(accountId = loggedInUserId ?: -1, albumId = it)?.let { response ->
                curatedChannelAlbumIds = ChannelUtils.toCuratedChannelMetaData(response.metaData, response.albumId)?.getAlbums() ?: listOf()
            }
        };

        curatedTrainingAlbumId?.let {
            albumClient?.getAlbum(accountId = loggedInUserId ?: -1, albumId = it)?.let { response ->
                curatedTrainingAlbumIds = ChannelUtils.toCuratedChannelMetaData(response.metaData, response.albumId)?.getAlbums() ?: listOf()
            }
        };

        curatedChallengeAlbumId?.let {
            albumClient?.getAlbum(accountId = loggedInUserId ?: -1, albumId = it)?.let { response ->
                curatedChallengeAlbumIds = ChannelUtils.toCuratedChannelMetaData(response.metaData, response.albumId)?.getAlbums() ?: listOf()
            }
        };

        curatedTournamentAlbumId?.let {
            albumClient?.getAlbum(accountId = loggedInUserId ?: -1, albumId = it)?.let { response ->
                curatedTournamentAlbumIds = ChannelUtils.toCuratedChannelMetaData(response.metaData, response.albumId)?.getAlbums() ?: listOf()
            }
        };

    }
}
