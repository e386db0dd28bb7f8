package io.rollout.security;


/**
 * Written from its callers.
 */
public class SignatureVerifier {
    public SignatureVerifier() {
    }
}
