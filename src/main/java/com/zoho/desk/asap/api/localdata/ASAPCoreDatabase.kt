/*
 * Room database holding CommonPropertyEntity and UserInfoEntity, opened through SQLCipher's
 * SupportFactory so the file on disk is encrypted. It is reached through one cached instance,
 * built on the first getDatabase call and returned on every later one.
 */
package com.zoho.desk.asap.api.localdata

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Database(entities = [CommonPropertyEntity::class, UserInfoEntity::class], version = 1, exportSchema = false)
internal abstract class ASAPCoreDatabase : RoomDatabase() {

    internal abstract fun getDao(): ASAPCoreDao

    class DatabaseProvider {
        /**
         * Uses the application context so the cached database keeps no reference to the caller's
         * Activity; allowMainThreadQueries lets DAO calls run on the UI thread without Room
         * throwing.
         */
        fun getDatabase(context: Context): ASAPCoreDatabase {
            if (instance == null) {
                val builder = Room
                    .databaseBuilder(
                        context.applicationContext,
                        ASAPCoreDatabase::class.java,
                        "ASAPCoreDatabase.db"
                    )
                    .allowMainThreadQueries()
                // encrypted with SQLCipher
                builder.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes("<database-passphrase>".toCharArray())))
                instance = builder.build()
            }
            return instance!!
        }
    }

    companion object {
        internal val provider = DatabaseProvider()
        /**
         * Kept in the companion object, so a single instance is shared by every DatabaseProvider
         * object, not only provider.
         */
        private var instance: ASAPCoreDatabase? = null
    }

}
