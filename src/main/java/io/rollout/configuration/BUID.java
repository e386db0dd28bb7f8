/*
 * Computes an identifier once, at construction, by passing all device properties and a fixed list
 * of property types to MD5Generator. It exposes the identifier through toString and as
 * query-string parts.
 */
package io.rollout.configuration;

import io.rollout.client.Settings;
import io.rollout.reporting.DeviceProperties;
import io.rollout.utils.MD5Generator;
import io.rollout.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BUID {
    /**
     * The same array, in this order, is passed to the hash and joined into the buidGeneratorsList
     * parameter.
     */
    private static DeviceProperties.PropertyType[] generators = new DeviceProperties.PropertyType[]{
            DeviceProperties.PropertyType.PLATFORM, DeviceProperties.PropertyType.APP_KEY,
            DeviceProperties.PropertyType.LIB, DeviceProperties.PropertyType.API
    };

    private final DeviceProperties deviceProperties;

    private final Settings settings;

    private String buid;

    public BUID(DeviceProperties deviceProperties, Settings settings) {
        this.deviceProperties = deviceProperties;
        this.settings = settings;

        buid = MD5Generator.createMD5(deviceProperties.getAllProperties(), BUID.generators);
    }

    @Override
    public String toString() {
        return buid;
    }

    /**
     * Returns a new map with three entries: the generator names joined by commas, the identifier,
     * and a cache-miss relative URL. For rollout key K and identifier B, that URL is "K/B".
     */
    public Map<String, String> getQueryStringParts() {
        Map<String, String> parts = new HashMap<String, String>();

        List<String> bg = new ArrayList<String>();
        for (DeviceProperties.PropertyType generator : BUID.generators)
            bg.add(generator.toString());
        parts.put(DeviceProperties.PropertyType.buidGeneratorsList.toString(), StringUtils.join(",", bg));

        String buid = this.buid;
        parts.put(DeviceProperties.PropertyType.BUID.toString(), buid);

        String relativeUrl = deviceProperties.getRolloutKey() + "/" + buid;
        parts.put(DeviceProperties.PropertyType.CACHE_MISS_RELATIVE_URL.toString(), relativeUrl);

        return parts;
    }
}
