/*
 * Upgrades the message table from schema version 1 to 2 by rebuilding it and keeping every row.
 */
package ru.mivorix.base.data.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class CoreDatabase_AutoMigration_1_2_Impl extends Migration {
  public CoreDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The steps run in this order: create the new table, copy id, date, time and text, drop the
    // old table, then rename the new one.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `text` TEXT NOT NULL)");
    db.execSQL("INSERT INTO `_new_message` (`id`,`date`,`time`,`text`) SELECT `id`,`date`,`time`,`text` FROM `message`");
    db.execSQL("DROP TABLE `message`");
    db.execSQL("ALTER TABLE `_new_message` RENAME TO `message`");
  }
}
