package com.belredex.allysian.ui.groups;

import com.altazo.sdk.responses.AlbumFullResponse;

/** What the create/edit group form holds: the group's texts, its privacy and its parent group. */
public class CreateEditGroupModel {
    private String name;
    private String description;
    private String tagline;
    private String location;
    private boolean privateGroup;
    private boolean secretGroup;
    private AlbumFullResponse parentGroup;

    public CreateEditGroupModel(String name, String description, String tagline, String location,
                               boolean privateGroup, boolean secretGroup, AlbumFullResponse parentGroup) {
        this.name = name;
        this.description = description;
        this.tagline = tagline;
        this.location = location;
        this.privateGroup = privateGroup;
        this.secretGroup = secretGroup;
        this.parentGroup = parentGroup;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTagline() {
        return tagline;
    }

    public String getLocation() {
        return location;
    }

    public boolean isPrivateGroup() {
        return privateGroup;
    }

    public boolean isSecretGroup() {
        return secretGroup;
    }

    public AlbumFullResponse getParentGroup() {
        return parentGroup;
    }
}
