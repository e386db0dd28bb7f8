package io.rollout.client;

public enum CoreState {
    Initial,
    SettingUp,
    Set,
    /**
     * Teardown is in progress. Scheduled fetches and state sends are skipped in this state.
     */
    ShuttingDown,
    /**
     * State to which Core transitions when setup fails.
     * A later setup call resets Core from this state first.
     */
    Corrupted
}
