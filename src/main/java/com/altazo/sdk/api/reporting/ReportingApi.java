package com.altazo.sdk.api.reporting;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.comparators.DistanceComparator;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.ResponseFormat;
import com.altazo.sdk.responses.ReportResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.AltazoSimpleResponse;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * API calls for running reports and updating ad reporting data.
 */
public class ReportingApi extends AltazoApi
{

  /**
   * @param sdk The SDK instance
   */
  public ReportingApi(Altazo sdk)
  {
    super(sdk);
    TAG = "ReportingApi";
  }

  /**
   * Runs a report query.
   * @param params key/value pairs to send with the api call
   * @param responseType Type of response to convert the returned JSON into
   * @param callbacks callback objects for the call
   * @return the api call
   */
  public <T extends AltazoSimpleResponse> AltazoApiCall<ReportResponse<T>> runReport(Map<String,Object> params, Type responseType, Object... callbacks)
  {
    return createCall(this,params,DistanceComparator.B(""),"/report/run",AltazoApi.RequestType.POST, responseType, paramBuilder -> {
      paramBuilder.buildParam("accountId", Long.class);
      paramBuilder.buildParam("query", String.class);
      paramBuilder.buildParam("parameters", String.class);
      paramBuilder.buildParam("order", String.class);
      paramBuilder.buildParam("desc", Boolean.class).defaultValue(false);
      paramBuilder.buildParam("start", Long.class);
      paramBuilder.buildParam("limit", Long.class);
      paramBuilder.buildParam("responseFormat", ResponseFormat.class);
      return paramBuilder;
    }, callbacks);
  }

  /**
   * Updates ad reporting data.
   * @param params key/value pairs to send with the api call
   * @param callbacks callback objects for the call
   * @return the api call
   */
  public AltazoApiCall<AltazoResponse> ads(Map<String,Object> params, Object... callbacks)
  {
    return createCall(this, params,AltazoEndpoints.B(""), "/reporting/ads/update",AltazoApi.RequestType.POST, AltazoResponse.class, paramBuilder -> {
      paramBuilder.buildParam("appKey", String.class);
      paramBuilder.buildParam("accountId", Long.class);
      paramBuilder.buildParam("billableEntityId", Long.class);
      paramBuilder.buildParam("applicationId", Long.class);
      paramBuilder.buildParam("missionId", Long.class);
      paramBuilder.buildParam("gameLevelId", Long.class);
      paramBuilder.buildParam("placementId", Long.class);
      paramBuilder.buildParam("day", Long.class);
      return paramBuilder;
    }, callbacks);
  }
}
