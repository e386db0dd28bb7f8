/*
 * Holds the regex and type label that each handler's constructor sets and its handleCase reads.
 */
package com.altazo.app_common.datamodel.skylab.analytics.handlers;

import java.util.regex.Pattern;

public abstract class BaseSpecialAnalyticHandler implements ISpecialAnalyticHandler{
    public Pattern pattern;
    public String type;

}
