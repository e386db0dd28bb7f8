package com.belredex.allysian.ui.groups;

import com.altazo.sdk.responses.AlbumFullResponse;

/** What the create/edit page form holds: the page's texts, its privacy and its parent page. */
public class CreateEditPageModel {
    private String name;
    private String description;
    private String tagline;
    private String location;
    private boolean privatePage;
    private boolean secretPage;
    private AlbumFullResponse parentPage;

    public CreateEditPageModel(String name, String description, String tagline, String location,
                               boolean privatePage, boolean secretPage, AlbumFullResponse parentPage) {
        this.name = name;
        this.description = description;
        this.tagline = tagline;
        this.location = location;
        this.privatePage = privatePage;
        this.secretPage = secretPage;
        this.parentPage = parentPage;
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

    public boolean isPrivatePage() {
        return privatePage;
    }

    public boolean isSecretPage() {
        return secretPage;
    }

    public AlbumFullResponse getParentPage() {
        return parentPage;
    }
}
