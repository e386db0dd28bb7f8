package com.belredex.allysian.data.enums;


/**
 * Written from its callers. The kinds of a post's contents; toString gives the wire code that the
 * contents' metadata holds (as program (a)'s ContentType), for example VIMEO gives "31".
 */
public enum PostContentType {
    IMAGE("1"), TEXT("0"), MP3("2"), VIDEO("3"), VIMEO("31"), S3VIDEO("32"), PDF("9"), HTML_TEXT("10"), CTA("11"), QUIZ("12"), MISSION("13");

    private final String code;

    PostContentType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
