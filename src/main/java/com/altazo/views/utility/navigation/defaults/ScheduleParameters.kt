package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IScheduleParameters

/**
 * View parameters class used to pass data to the schedule fragment
 */
class ScheduleParameters : IScheduleParameters
