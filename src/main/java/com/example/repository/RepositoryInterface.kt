/*
 * Declares what Repository supplies: anime data by call or as a property, the preferences manager,
 * and suspend avatar storage operations.
 */
package com.example.repository

import com.example.common.AvatarEntityDTO
import com.example.common.avatar.AnimeFromJSON
import com.example.repository.dataStore.PreferencesManager
import kotlinx.coroutines.flow.Flow

interface RepositoryInterface {

    fun readAnimeData(): AnimeFromJSON

    val animeFromJSON: AnimeFromJSON

    val dataStoreInstance: PreferencesManager

    // Room database methods
    suspend fun getAllAvatars(): Flow<List<AvatarEntityDTO>>
    /**
     * The return type is non-null, so an implementation must return an avatar for the uid or fail.
     */
    suspend fun getSpecificAvatar(uid: Int): AvatarEntityDTO

    suspend fun deleteAvatar(avatarDTO: AvatarEntityDTO)

    suspend fun updateAvatar(avatarDTO: AvatarEntityDTO)

    suspend fun saveAvatar(avatarDTO: AvatarEntityDTO)

}
