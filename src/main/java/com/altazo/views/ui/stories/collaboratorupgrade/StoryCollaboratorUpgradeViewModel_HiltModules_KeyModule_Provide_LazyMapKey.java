/*
 * Class-name string key for the upgrade view model's key-set entry.
 */
package com.altazo.views.ui.stories.collaboratorupgrade;

public final class StoryCollaboratorUpgradeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoryCollaboratorUpgradeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.collaboratorupgrade.StoryCollaboratorUpgradeViewModel";
}
