/*
 * Builds request parameters for tournament operations and dispatches them through the tournament
 * API. Every method runs in the same order: it returns early if isRunning() is true, calls
 * processCommonParams(), adds its own named values, and then passes the request built from
 * params() and the caller's callback to processApiCall. The methods differ only in which keys they
 * add and which endpoint they target. params() is read only after the last add call, so every key
 * a method adds reaches the request.
 */
package com.altazo.common.api;

import com.altazo.sdk.enums.MissionType;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedTournamentResponse;

public class TournamentApiHelper extends BaseApiHelper
{
	public TournamentApiHelper(AltazoApiHelper altazoApi)
	{
		super(altazoApi);
	}
	
	public void performDeleteTournament(Long missionId, IOnFinished<AltazoResponse> callback)
	{
		// When isRunning() is true the method returns before touching the callback, so the
		// callback is never invoked for this request.
		if (isRunning())
			return;
		
		// processCommonParams() runs before any method-specific add, so the method's own keys are
		// added after the shared ones.
		processCommonParams();
		add("missionId", missionId);

		processApiCall(altazo().api().tournamentApi().deleteTournament(params()), callback);
	}
	
	/**
	 * Sends the current accountId() along with the caller's mission id and join code.
	 * includeScores is passed as the Ownership value itself, not converted to a flag.
	 */
	public void performGetTournament(Long missionId, String joinCode, Ownership includeScores, IOnFinished<WrappedTournamentResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("accountId", accountId());
		add("missionId", missionId);
		add("joinCode", joinCode);
		add("includeScores", includeScores);

		processApiCall(altazo().api().tournamentApi().getTournament(params()), callback);
	}
	
	public void performVote(Long missionId, Long gameObjectId, IOnFinished<AltazoResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		// Voting also adds the device id and app key next to the account id, which the delete and
		// update calls here do not send.
		add("deviceId", altazo().getDeviceId());
		add("accountId", accountId());
		add("appKey", altazo().getAppKey());
		add("missionId", missionId);
		add("gameObjectId", gameObjectId);

		processApiCall(altazo().api().tournamentApi().submitTournamentVote(params()), callback);
	}	
	
	public void performUpdateTournament(
			Long missionId,
			String metaData,
			IOnFinished<WrappedTournamentResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("missionId", missionId);
		add("metaData", metaData);
		
		processApiCall(altazo().api().tournamentApi().updateTournament(params()), callback);
	}
	
	/**
	 * Each argument is added under a key of the same name, in declaration order, with no
	 * conversion. The app key from altazo() is added first.
	 */
	public void performCreateTournament(
			String title,
			String description,
			Integer costToPlay,
			Integer startingLimit,
			Integer availableLimit,
			Integer minimumToPlay,
			Boolean active,
			Long startDate,
			Integer secondsBetweenLevels,
			Integer secondsBetweenPacks,
			Boolean enableBuyBack,
			Boolean fixedReward,
			MissionType missionType,
			Integer preliminaryGroups,
			String preliminaryGroupAdvancements,
			Boolean enableMultipleEntries,
			Boolean enableMultipleVotes,
			String metaData,
			IOnFinished<WrappedTournamentResponse> callback)
	{
		if (isRunning())
			return;
		
		processCommonParams();
		add("appKey", altazo().getAppKey());
		add("title", title);
		add("description", description);
		add("costToPlay", costToPlay);
		add("startingLimit", startingLimit);
		add("availableLimit", availableLimit);
		add("minimumToPlay", minimumToPlay);
		add("active", active);
		add("startDate", startDate);
		add("secondsBetweenLevels", secondsBetweenLevels);
		add("secondsBetweenPacks", secondsBetweenPacks);
		add("enableBuyBack", enableBuyBack);
		add("fixedReward", fixedReward);
		add("missionType", missionType);
		add("preliminaryGroups", preliminaryGroups);
		add("preliminaryGroupAdvancements", preliminaryGroupAdvancements);
		add("enableMultipleEntries", enableMultipleEntries);
		add("enableMultipleVotes", enableMultipleVotes);
		add("metaData", metaData);
		
		processApiCall(altazo().api().tournamentApi().createTournament(params()), callback);
	}
}
