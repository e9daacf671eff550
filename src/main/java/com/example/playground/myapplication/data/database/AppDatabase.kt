package com.example.playground.myapplication.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.FavoriteDao
import dao.HistoryDao
import entity.FavoriteItem
import entity.HistoryItem

@Database(entities = [HistoryItem::class, FavoriteItem::class], version = 1, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun favoriteDao(): FavoriteDao

    companion object{

        /**
         * Volatile so an instance built on one thread is seen by threads reading it outside the
         * lock.
         */
        @Volatile
        var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                 // Built on first call with database file translator_db, unless another thread
                 // built it while this one waited. Later calls return the stored instance without
                 // locking.
                 instance ?: Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "translator_db"
                ).build().also {
                    instance = it
                }
            }
        }
    }



}
