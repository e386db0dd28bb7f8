package com.belredex.allysian.ui.interfaces;

import java.util.Map;

/** A screen that keeps the count of open tasks per dashboard task id. */
public interface IMapTaskCounter {
    void setMapTasksCount(Map<Long, Integer> mapTasksCount);
}
