package com.example.playground.myapplication.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.LanguageDao
import dao.WordDao

abstract class AppDatabase: RoomDatabase() {

    abstract fun getWordDao(): WordDao
    abstract fun getLanguageDao(): LanguageDao

    companion object{

        /**
         * Volatile so an instance built on one thread is seen by threads reading it outside the
         * lock.
         */
        @Volatile
        var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                 // Built on first call with database file translator_db. Later calls return the
                 // stored instance without locking.
                 Room.databaseBuilder(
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
