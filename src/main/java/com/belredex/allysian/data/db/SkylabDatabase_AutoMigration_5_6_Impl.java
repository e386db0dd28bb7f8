package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration of SkylabDatabase from version 5 to 6, in the shape Room generates. The step
 * changes no table that the version-6 schema of SkylabDatabase_Impl checks, so it runs no
 * statement.
 */
final class SkylabDatabase_AutoMigration_5_6_Impl extends Migration {
  public SkylabDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
