package com.belredex.allysian.live_stream.model;

/**
 * A live-stream configuration inserted or updated on the server, as the socket sends it
 * (SocketManager "insert"/"update" config events): its id, admin (user id) and experience.
 */
public class LiveStreamConfig {
    private Long id;

    private String admin;

    private String experience;

    public Long getId() {
        return id;
    }

    public String getAdmin() {
        return admin;
    }

    public String getExperience() {
        return experience;
    }
}
