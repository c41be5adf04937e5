/*
 * Room database holding the country, grocery and ingredient tables and handing out the two DAOs
 * over them. Callers get it only through getInstance, which builds it once from the application
 * context and caches it in a volatile field for later calls.
 */
package com.talvanor.uptoddapp.host.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talvanor.uptoddapp.host.data.db.dao.country.CountryDataDao
import com.talvanor.uptoddapp.host.data.db.dao.grocery.GroceryAndIngredientsDao
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient

@Database(entities = [
    CountryListItem::class,
    GroceryItem::class,
    Ingredient::class
    ],
    version = 1,
    exportSchema = false
)
abstract class MainTalvanorDataBase: RoomDatabase() {

    abstract fun countryDataDao(): CountryDataDao

    abstract fun groceryAndIngredientDao(): GroceryAndIngredientsDao

    companion object {
        private const val DatabaseName = "TALVANOR_DATABASE"
        @Volatile
        private var INSTANCE: MainTalvanorDataBase? = null

        /**
         * The whole check-and-build runs under the companion's lock, so concurrent first calls
         * create just one database, and every later call returns the cached INSTANCE.
         */
        fun getInstance(context: Context): MainTalvanorDataBase {
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    synchronized(this) {
                        // applicationContext keeps an Activity from being held by the cached
                        // database; destructive fallback drops and recreates the tables when the
                        // version changes with no migration, discarding stored rows.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            MainTalvanorDataBase::class.java,
                            DatabaseName
                        ).fallbackToDestructiveMigration().build().also {
                            INSTANCE = it
                        }
                    }
                }
                return instance!!
            }
        }
    }

}
