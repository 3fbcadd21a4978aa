/*
 * Room selects this Migration by its start and end versions, passed to super as 3 and 4, when it
 * opens a version-3 database while the app's schema is at version 4, and then runs migrate on that
 * open database.
 */
package com.example.roomdb;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The automatic migration that ApplicationDatabase declares from version 3 to 4. The table keeps
 * its columns, so there is no statement to run; the schema check after it still compares the
 * table with the entity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class ApplicationDatabase_AutoMigration_3_4_Impl extends Migration {
  public ApplicationDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
  }
}
