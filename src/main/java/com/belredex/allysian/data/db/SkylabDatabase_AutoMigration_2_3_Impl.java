package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration of SkylabDatabase from version 2 to 3, in the shape Room generates. The step
 * changes no table that the version-6 schema of SkylabDatabase_Impl checks, so it runs no
 * statement.
 */
final class SkylabDatabase_AutoMigration_2_3_Impl extends Migration {
  public SkylabDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
