/*
 * Builds a LocalConfiguration from configuration JSON. build checks and parses the signature date,
 * then turns each entry of the experiments and targetGroups arrays into a model with the matching
 * builder.
 */
package io.rollout.configuration;

import io.rollout.flags.models.ExperimentModel;
import io.rollout.flags.models.ExperimentModelBuilder;
import io.rollout.flags.models.TargetGroupModel;
import io.rollout.flags.models.TargetGroupModelBuilder;
import io.rollout.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationBuilder {
    public static final String EXPERIMENTS = "experiments";
    public static final String TARGET_GROUPS = "targetGroups";
    private String jsonString;
    private JSONObject jsonObject;
    private Object signatureDate;
    private List<ExperimentModel> experiments;
    private List<TargetGroupModel> targetGroups;

    public ConfigurationBuilder setJsonString(String json) {
        jsonString = json;
        return this;
    }

    public ConfigurationBuilder setJsonObject(JSONObject json, Object signatureDate)  {
        jsonObject = json;
        this.signatureDate = signatureDate;
        return this;
    }


    public LocalConfiguration build() throws JSONException, ParseException {

        // Only setJsonObject sets the signature date. If only setJsonString was used, the date is
        // null and build throws here before any JSON is read.
        if(!(signatureDate instanceof String)) throw new JSONException("signature date is expected to be a string");
        Date sigDate = StringUtils.utcStringToDate((String)signatureDate);
        // An object given through setJsonObject takes precedence; the string is parsed only when
        // no object was set.
        JSONObject config = (this.jsonObject != null) ? this.jsonObject : new JSONObject(jsonString);

        // Both arrays are required: getJSONArray throws JSONException when a key is missing or is
        // not an array.
        JSONArray experimentsJSONArray = config.getJSONArray(EXPERIMENTS);
        JSONArray targetGroupsJSONArray = config.getJSONArray(TARGET_GROUPS);

        ExperimentModelBuilder experimentBuilder = new ExperimentModelBuilder();
        TargetGroupModelBuilder targetGroupBuilder = new TargetGroupModelBuilder();
        // The lists are recreated on each build, so separate builds never share model lists.
        this.experiments = new ArrayList<>();
        this.targetGroups = new ArrayList<>();

        for(int i = 0; i < experimentsJSONArray.length(); i++) {
            // A non-object array element fails this cast with ClassCastException, which build does
            // not catch.
            ExperimentModel model = experimentBuilder.withJsonObject((JSONObject)experimentsJSONArray.get(i)).build();
            this.experiments.add(model);
        }

        for(int i = 0; i < targetGroupsJSONArray.length(); i++) {
            TargetGroupModel model = targetGroupBuilder.withJsonObject((JSONObject)targetGroupsJSONArray.get(i)).build();
            this.targetGroups.add(model);
        }
        return new LocalConfiguration(this.experiments, this.targetGroups, sigDate);
    }
}
