package com.belredex.allysian.data.enums;


/**
 * Written from its callers.
 */
public enum PostContentType {
    IMAGE, TEXT, MP3, VIDEO, VIMEO, S3VIDEO, PDF, HTML_TEXT, CTA, QUIZ, MISSION;
}
