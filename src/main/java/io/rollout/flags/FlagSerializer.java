/*
 * Turns a flag into a JSON object holding its name, its default value and its variations.
 */
package io.rollout.flags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlagSerializer {

  public JSONObject serialize(RoxStringBase flag) throws JSONException {
    final JSONObject serializedFlag = new JSONObject();

    serializedFlag.put("name", flag.getName());
    serializedFlag.put("defaultValue", flag.getDefaultValue());

    final JSONArray serializedOptions = new JSONArray();
    // Variations keep their order in the options array.
    for (String option : flag.getVariations()) {
      serializedOptions.put(option);
    }
    serializedFlag.put("options", serializedOptions);

    return serializedFlag;
  }
}
