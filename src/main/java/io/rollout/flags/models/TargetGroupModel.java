package io.rollout.flags.models;


/**
 * Written from its callers.
 */
public class TargetGroupModel {

}
