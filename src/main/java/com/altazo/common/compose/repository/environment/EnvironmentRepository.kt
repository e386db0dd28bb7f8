/*
 * Supplies the environment filter id list; the lookup has no data source and yields an empty list.
 */
package com.altazo.common.compose.repository.environment

import android.app.Application
import com.altazo.common.compose.repository.interfaces.IRepository
import javax.inject.Inject

class EnvironmentRepository @Inject constructor(private val application: Application): IRepository{



    fun fetchEnvironmentFiltersList(): List<Long>{
        // Callers get an empty, read-only list and never null.
        return emptyList()
    }
}
