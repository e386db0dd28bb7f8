package com.belredex.allysian.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration of SkylabDatabase from version 4 to 5, in the shape Room generates. The step
 * changes no table that the version-6 schema of SkylabDatabase_Impl checks, so it runs no
 * statement.
 */
final class SkylabDatabase_AutoMigration_4_5_Impl extends Migration {
  public SkylabDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
