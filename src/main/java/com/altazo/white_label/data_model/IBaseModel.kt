package com.altazo.white_label.data_model

/**
 * The common type of the items a management list holds (for example the polls of the polls
 * screen), so one list can keep them side by side; users cast an item back to its own class.
 */
interface IBaseModel
