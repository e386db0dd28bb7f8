package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.db.SkylabDatabase;

/**
 * Written from its callers.
 */
public class ChatRepositoryImpl {
    public ChatRepositoryImpl() {
    }

    public ChatRepositoryImpl(SkylabDatabase arg0) {
    }
}
