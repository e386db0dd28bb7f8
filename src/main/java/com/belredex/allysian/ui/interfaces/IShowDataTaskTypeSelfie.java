package com.belredex.allysian.ui.interfaces;

import com.belredex.allysian.data.api.models.TaskTypeResponse;
import com.belredex.allysian.data.entities.Category;

/** A screen that can open the selfie task flow after asking for the camera permissions. */
public interface IShowDataTaskTypeSelfie {
    void showDataTaskTypeSelfieWithPermission(TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse);

    void showDataTaskTypeSelfie(TaskTypeResponse parentTask, Category parentCategory, TaskTypeResponse taskTypeResponse);
}
