package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class AssetData {
    public String file_url;

    public int type;

    public String file_name_small;

    public String file_name;

    public String file_path;
}
