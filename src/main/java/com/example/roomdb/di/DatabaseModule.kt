/*
 * Gives Hilt's app-wide graph one Room database and hands out its avatar DAO from it, so every
 * class injecting AvatarDAO reaches the same database file.
 */
package com.example.roomdb.di

import android.content.Context
import androidx.room.Room
import com.example.roomdb.ApplicationDatabase
import com.example.roomdb.dao.AvatarDAO
import com.example.roomdb.utils.APPLICATION_DATABASE_NAME
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Singleton scope keeps one database per app; without it each injection would build another
     * Room instance over the same file.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context : Context) : ApplicationDatabase{
        return Room.databaseBuilder(
            context,
            ApplicationDatabase::class.java,
            APPLICATION_DATABASE_NAME
        ).build()
    }

    /**
     * Unscoped, so this runs on each injection, but every DAO comes from the single database
     * above.
     */
    @Provides
    fun provideAvatarDao(database: ApplicationDatabase) : AvatarDAO = database.getAnimeAvatarDao()
}
