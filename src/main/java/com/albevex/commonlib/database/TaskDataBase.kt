/*
 * Declares a Room database with four entity tables at schema version 2, with schema export off,
 * and hands out one shared instance. getInstance uses double-checked locking: a volatile field
 * plus a lock on the class object, so concurrent first callers build the database file
 * "compress.database" only once. Room generates the DAO properties.
 */
package com.albevex.commonlib.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.albevex.commonlib.database.dao.PlayHistoryDao
import com.albevex.commonlib.database.dao.TaskDao
import com.albevex.commonlib.database.model.PlayHistoryModel
import com.albevex.commonlib.database.model.TaskErrorModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.database.model.TaskResultModel

@Database(
    entities = [
       TaskModel::class,
       TaskResultModel::class,
       TaskErrorModel::class,
       PlayHistoryModel::class
    ],
    version = 2,
    exportSchema = false)
abstract class TaskDataBase : RoomDatabase() {
    abstract val taskDao : TaskDao
    abstract val playHistoryDao : PlayHistoryDao

    companion object {
        @Volatile
        private var instance : TaskDataBase? = null

        fun getInstance(context: Context): TaskDataBase {
            if (instance == null){
                synchronized(TaskDataBase::class.java){
                    if (instance == null){
                        // The application context is used so the long-lived singleton does not
                        // hold a shorter-lived context. allowMainThreadQueries lets DAO calls run
                        // on the UI thread.
                        instance = Room.databaseBuilder(context.applicationContext,
                            TaskDataBase::class.java,"compress.database")
                            .allowMainThreadQueries()
                            .addMigrations()
                            .build()
                    }
                }
            }
            // The field was set above, so this non-null assertion holds unless build threw.
            return instance!!
        }
    }
}
