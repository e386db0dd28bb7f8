/*
 * Supplies paths for temporary media in internal and external storage.
 */
package com.altazo.common.interfaces;

public interface IFileHelp {
    String getInternalTempMediaPath();
    String getExternalTempMediaPath();
}
