/*
 * Room data access for the animeavatar table: suspend insert, delete and update, a lookup by uid,
 * and a Flow of all rows in descending uid order.
 */
package com.example.roomdb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.example.roomdb.entities.AvatarEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AvatarDAO {
    /**
     * REPLACE removes any row with a clashing key before inserting, so saving an existing uid
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAnimeAvatar(animeAvatar: AvatarEntity)

    @Delete
    suspend fun deleteAnimeAvatar(animeAvatar: AvatarEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAnimeAvatar(animeAvatar: AvatarEntity)

    /**
     * This is not suspend because Room re-runs the query and emits a fresh list whenever the table
     * changes.
     */
    @Query("select * from animeavatar order by uid desc")
    fun getAllAvatars(): Flow<List<AvatarEntity>>

    @Query("select * from animeavatar where uid = :uid order by uid desc")
    suspend fun getSpecificAvatar(uid: Int): AvatarEntity
}
